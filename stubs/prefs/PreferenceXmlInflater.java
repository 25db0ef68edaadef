/*
 * Builds a preference tree from XML, creating each element by class name and adding it under the
 * innermost open group.
 */
package prefs;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;

/** Stand-in for androidx preference's PreferenceInflater: a preference tree by tag name. */
public final class PreferenceXmlInflater {
    private final Context context;

    /**
     * The host is ignored, unlike androidx, which attaches each inflated preference to its
     * manager.
     */
    public PreferenceXmlInflater(Context context, PreferenceHost host) {
        this.context = context;
    }

    public PreferenceGroup inflate(XmlResourceParser parser) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        Deque<Preference> open = new ArrayDeque<>();
        Preference root = null;
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    Preference preference = (Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                    if (open.isEmpty()) {
                        root = preference;
                    } else {
                        ((PreferenceGroup) open.peek()).children.add(preference);
                    }
                    open.push(preference);
                } else if (event == XmlPullParser.END_TAG) {
                    open.pop();
                }
            }
        } catch (Exception e) {
            throw new InflateException(parser.getPositionDescription(), e);
        }
        return (PreferenceGroup) root;
    }
}
