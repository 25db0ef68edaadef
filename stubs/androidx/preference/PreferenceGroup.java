package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import prefs.PreferenceHost;

/** Stand-in for androidx preference's PreferenceGroup: preferences that attach and detach together. */
public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToHierarchy(PreferenceHost host) {
        super.onAttachedToHierarchy(host);
        for (Preference child : children) {
            child.onAttachedToHierarchy(host);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference child : children) {
            child.onDetached();
        }
    }

    /**
     * The group's own key never matches here, whereas the library returns the group itself for
     * that key.
     */
    public Preference findPreference(String key) {
        for (Preference child : children) {
            if (key.equals(child.key)) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
