package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

/** Stand-in for appcompat's theme colour helpers: colours of theme attributes and the state sets. */
public final class ThemeColors {
    public static final int[] disabledStates = {-android.R.attr.state_enabled};
    public static final int[] pressedStates = {android.R.attr.state_pressed};
    public static final int[] focusedStates = {android.R.attr.state_focused};
    public static final int[] checkedStates = {android.R.attr.state_checked};
    public static final int[] emptyStates = new int[0];

    /** The attribute's colour (a list's default colour), 0 where the theme has none. */
    public static int getThemeColor(Context context, int attr) {
        ColorStateList list = getThemeColorStateList(context, attr);
        return list == null ? 0 : list.getDefaultColor();
    }

    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColorStateList(0);
        } finally {
            array.recycle();
        }
    }

    /**
     * A stateful list's own disabled colour; otherwise the attribute's colour with its alpha scaled
     * by the theme's disabledAlpha.
     */
    public static int getDisabledThemeColor(Context context, int attr) {
        ColorStateList list = getThemeColorStateList(context, attr);
        if (list != null && list.isStateful()) {
            return list.getColorForState(disabledStates, list.getDefaultColor());
        }
        TypedValue disabledAlpha = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, disabledAlpha, true);
        int color = getThemeColor(context, attr);
        return (color & 0xFFFFFF) | (Math.round(Color.alpha(color) * disabledAlpha.getFloat()) << 24);
    }
}
