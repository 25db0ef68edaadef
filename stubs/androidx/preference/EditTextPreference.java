package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for androidx preference's EditTextPreference: OK saves the text that the change listener accepts. */
public class EditTextPreference extends Preference {
    public OnBindEditTextListener onBindEditTextListener;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stub builds an AlertDialog with only an OK button, where the library opens a dialog
     * fragment that also has Cancel.
     */
    @Override
    public void onClick() {
        EditText editText = new EditText(context);
        editText.setText(getString());
        if (onBindEditTextListener != null) {
            onBindEditTextListener.onBindEditText(editText);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String value = editText.getText().toString();
                    if (onChangeListener == null || onChangeListener.onPreferenceChange(this, value)) {
                        persist(value);
                    }
                })
                .show();
    }

    public interface OnBindEditTextListener {
        void onBindEditText(EditText editText);
    }
}
