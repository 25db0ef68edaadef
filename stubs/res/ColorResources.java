package res;

import android.content.Context;
import android.content.res.ColorStateList;

/** Stand-in for appcompat's resource helpers: a colour state list resource, with the context's theme. */
public final class ColorResources {
    /**
     * Needs API 23 here, unlike appcompat, which also resolves lists on older versions.
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
