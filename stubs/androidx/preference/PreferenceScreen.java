package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx preference's PreferenceScreen: the root of a preferences XML. */
public final class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
