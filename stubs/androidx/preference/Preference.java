package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import prefs.PreferenceHost;

/** Stand-in for androidx preference's Preference: a string setting in the host's SharedPreferences. */
public class Preference {
    public static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    public final Context context;
    public final String key;
    public final String title;
    public final String defaultValue;
    public OnPreferenceChangeListener onChangeListener;
    private PreferenceHost host;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        this.key = attrs.getAttributeValue(ANDROID_NS, "key");
        this.title = attrs.getAttributeValue(ANDROID_NS, "title");
        this.defaultValue = attrs.getAttributeValue(ANDROID_NS, "defaultValue");
    }

    /** Attaches to the host and stores the default where nothing is stored yet. */
    public void onAttachedToHierarchy(PreferenceHost host) {
        this.host = host;
        if (key != null && defaultValue != null && !host.preferences.contains(key)) {
            persist(defaultValue);
        }
    }

    public void onDetached() {
        this.host = null;
    }

    public String getString() {
        // Detached, this throws here; the library returns the default.
        return host.preferences.getString(key, defaultValue);
    }

    /** While the host's noCommit is set, the edit gathers in its one editor. */
    protected void persist(String value) {
        SharedPreferences.Editor editor = host.getEditor();
        editor.putString(key, value);
        if (!host.noCommit) {
            editor.apply();
        }
    }

    public void onClick() {
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }
}
