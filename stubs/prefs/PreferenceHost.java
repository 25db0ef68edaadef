/*
 * Edits here always go to the default shared preferences, while androidx's manager can also use a
 * named file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceScreen;

/** Stand-in for androidx preference's PreferenceManager; while noCommit, edits gather in editor. */
public final class PreferenceHost {
    public final SharedPreferences preferences;
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    public PreferenceScreen screen;

    public PreferenceHost(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences.Editor getEditor() {
        if (!noCommit) {
            return preferences.edit();
        }
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
