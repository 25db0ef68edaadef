/*
 * Sets up and checks the lap count preference. The editor takes digits only and gets a
 * ZeroInputWatcher, and a new value is kept only when it parses as an int; otherwise a toast asks
 * for a lap count.
 */
package settings;

import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import app.ui.SettingsFragment;
import app.ui.ZeroInputWatcher;

/** The lap count field: numbers only, a lone "0" cleared, and an empty value refused. */
public final class LapCountListener implements EditTextPreference.OnBindEditTextListener, Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public LapCountListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onBindEditText(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new ZeroInputWatcher(editText));
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        try {
            // Empty text or a value beyond the int range fails here, the same parse that
            // MainActivity.updateView runs on the saved string.
            Integer.parseInt(newValue.toString());
            return true;
        } catch (NumberFormatException e) {
            Toast.makeText(fragment.requireContext(), "Enter a lap count", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
