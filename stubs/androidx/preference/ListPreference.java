package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx preference's ListPreference: entries shown, their entryValues saved. */
public class ListPreference extends Preference {
    public final CharSequence[] entries;
    public final CharSequence[] entryValues;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A missing entries attribute throws here; the library leaves the entries null.
        this.entries = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID_NS, "entries", 0));
        this.entryValues = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID_NS, "entryValues", 0));
    }

    public void setValue(String value) {
        persist(value);
    }
}
