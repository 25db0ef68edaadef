/*
 * Builds the settings screen. It inflates R.xml.preferences into the host's preference tree and
 * attaches it. It then picks either the whole screen or the nested screen named by rootKey,
 * installs that as the host's screen, and hooks LapCountListener onto the lap count field.
 * noCommit stays true while inflating and attaching, and any pending editor changes are applied
 * once before it is cleared.
 */
package app.ui;

import settings.LapCountListener;

import prefs.PreferenceFragmentBase;
import prefs.PreferenceHost;
import prefs.PreferenceXmlInflater;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.tallycounter.tallycounter.R;

public class SettingsFragment extends PreferenceFragmentBase {
    @Override
    public final void onCreatePreferences(String rootKey) {
        // preferenceHost must already be set when this runs; otherwise the method throws at the
        // end.
        PreferenceHost host = this.preferenceHost;
        if (host != null) {
            Context context = requireContext();
            host.noCommit = true;
            PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, host);
            XmlResourceParser xml = context.getResources().getXml(R.xml.preferences);
            PreferenceGroup group;
            try {
                group = inflater.inflate(xml);
            } finally {
                // The parser is closed even if inflation throws.
                xml.close();
            }
            // The root of the preferences XML must be a PreferenceScreen, or this cast throws
            // ClassCastException.
            PreferenceScreen preferenceScreen = (PreferenceScreen) group;
            Preference preference = preferenceScreen;
            preference.onAttachedToHierarchy(host);
            SharedPreferences.Editor editor = host.editor;
            if (editor != null) {
                editor.apply();
            }
            host.noCommit = false;
            // Without a key the whole inflated screen is shown
            if (rootKey != null) {
                preference = preferenceScreen.findPreference(rootKey);
                if (!(preference instanceof PreferenceScreen)) {
                    // A missing key gives null, and the key of a plain preference gives another
                    // type; both fail this check.
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
            }
            PreferenceScreen selectedScreen = (PreferenceScreen) preference;
            PreferenceHost currentHost = this.preferenceHost;
            PreferenceGroup currentScreen = currentHost.screen;
            // Setting the same screen again does nothing; a different one calls onDetached() on the
            // old screen first.
            if (selectedScreen != currentScreen) {
                if (currentScreen != null) {
                    currentScreen.onDetached();
                }
                currentHost.screen = selectedScreen;
                if (selectedScreen != null) {
                    this.havePreferences = true;
                    if (this.initDone) {
                        // Message 1 is queued only once init is done and only if none is already
                        // waiting, so repeated calls before it is handled post a single message.
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            }
            PreferenceHost lastHost = this.preferenceHost;
            Preference lapCountPreference = null;
            // Looks up the lap count field in whichever screen is now installed, so a nested
            // screen without it leaves the listeners unset.
            if (lastHost != null) {
                PreferenceGroup rootScreen = lastHost.screen;
                if (rootScreen != null) {
                    lapCountPreference = rootScreen.findPreference("lap_count_value");
                }
            }
            // A preference with that key that is not an EditTextPreference throws
            // ClassCastException here.
            EditTextPreference editTextPreference = (EditTextPreference) lapCountPreference;
            if (editTextPreference != null) {
                // Separate LapCountListener instances serve as the bind-edit-text listener and the
                // change listener.
                editTextPreference.onBindEditTextListener = new LapCountListener(this);
                editTextPreference.onChangeListener = new LapCountListener(this);
            }
            Log.i("SettingsFragment", "onCreatePreferences: ");
        } else {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
    }
}
