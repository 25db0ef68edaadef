package tint;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/** Stand-in for appcompat's resource manager: drawables by id and tint colour filters. */
public final class TintResourceManager {
    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /**
     * A new filter each call here, while appcompat caches them.
     */
    public static PorterDuffColorFilter getTintFilter(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }
}
