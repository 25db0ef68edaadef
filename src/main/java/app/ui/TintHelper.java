/*
 * Supplies tint and drawable helpers: static builders for state-based tint lists, a layered square
 * progress drawable and a color filter. getTintForId maps a drawable id to a ColorStateList by
 * checking single ids and then id groups held in instance fields. Those Object fields hold
 * different things per constructor. The no-argument constructor fills them with int arrays, and
 * the three-argument one stores a Context, a View and a MainActivityTask. cancelPending reads
 * countdownTimer and pendingCallback as a timer and a popup, and CountdownProgressTimer reads
 * tintIds as a text view.
 */
package app.ui;

import popup.TransientPopup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.tallycounter.tallycounter.R;

import res.ColorResources;
import tint.ThemeColors;
import tint.TintDrawableManager;
import tint.TintResourceManager;

public final class TintHelper {
    /**
     * Holds the Context from the three-argument constructor or an id array from the other one.
     */
    public final Object iconIds;
    /**
     * Left non-final, unlike the fields around it; CountdownProgressTimer reads it as a TextView,
     * and getTintForId reads it as the id group for the checkable tint.
     */
    public Object tintIds;
    public final Object switchIds;
    public final Object buttonIds;
    public TintHelper(Context context, View view, MainActivityTask mainActivityTask) {
        this.iconIds = context;
        this.switchIds = view;
        this.buttonIds = mainActivityTask;
    }

    /**
     * Linear scan in array order; an empty array gives false.
     */
    public static boolean containsId(int[] array, int id) {
        for (int candidate : array) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * States are matched in order, so disabled beats pressed and focused. The empty state set
     * comes last and matches anything, yielding baseColor. Pressed and focused both get the
     * theme color composited with baseColor.
     */
    public static ColorStateList createTintList(Context context, int baseColor) {
        // Filled in the same order as the state sets passed below: disabled, pressed, focused,
        // then the catch-all.
        int[] colors = new int[4];
        int themeColor = ThemeColors.getThemeColor(context, R.attr.colorControlHighlight);
        colors[0] = ThemeColors.getDisabledThemeColor(context, R.attr.colorButtonNormal);
        colors[1] = ColorUtils.compositeColors(themeColor, baseColor);
        colors[2] = ColorUtils.compositeColors(themeColor, baseColor);
        colors[3] = baseColor;
        return new ColorStateList(new int[][]{ThemeColors.disabledStates, ThemeColors.pressedStates, ThemeColors.focusedStates, ThemeColors.emptyStates}, colors);
    }

    /**
     * Builds a three-layer progress drawable, square at the pixel size of the dimension dimenId. A
     * BitmapDrawable already exactly that size is reused; anything else is drawn into a new
     * ARGB_8888 bitmap.
     */
    public static LayerDrawable createProgressDrawable(TintResourceManager resourceManager, Context context, int dimenId) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimenId);
        Drawable baseDrawable = resourceManager.getDrawable(context, R.drawable.progress_base);
        Drawable overlayDrawable = resourceManager.getDrawable(context, R.drawable.progress_overlay);
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        if ((baseDrawable instanceof BitmapDrawable) && baseDrawable.getIntrinsicWidth() == dimensionPixelSize && baseDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable = (BitmapDrawable) baseDrawable;
            // The tiled layer gets its own BitmapDrawable over the same bitmap, so the REPEAT mode
            // set below does not spread to the background layer.
            bitmapDrawable2 = new BitmapDrawable(bitmapDrawable.getBitmap());
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            baseDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            baseDrawable.draw(canvas);
            bitmapDrawable = new BitmapDrawable(createBitmap);
            // Two drawables over one freshly drawn bitmap, matching the reuse case above.
            bitmapDrawable2 = new BitmapDrawable(createBitmap);
        }
        // Only horizontal tiling is set, so the progress layer repeats the square image along the
        // bar's width.
        bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable bitmapDrawable3;
        // The same size rule as the base image applies here; the overlay layer is never tiled.
        if ((overlayDrawable instanceof BitmapDrawable) && overlayDrawable.getIntrinsicWidth() == dimensionPixelSize && overlayDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable3 = (BitmapDrawable) overlayDrawable;
        } else {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            overlayDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            overlayDrawable.draw(canvas2);
            bitmapDrawable3 = new BitmapDrawable(createBitmap2);
        }
        // Layers stack as base, overlay, then tiled base. The ids below mark them as background,
        // secondary progress and progress, the layer ids ProgressBar looks up.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable3, bitmapDrawable2});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static void applyTint(Drawable drawable, int color) {
        // The mode is fixed to the manager's default; callers choose only the color.
        PorterDuff.Mode mode = TintDrawableManager.DEFAULT_TINT_MODE;
        // mutate() comes first so the filter changes only this drawable, not constant state shared
        // with other drawables from the same resource.
        Drawable mutated = drawable.mutate();
        PorterDuffColorFilter filter;
        // The lock is held on the TintDrawableManager class object, the same lock its static
        // synchronized methods use.
        synchronized (TintDrawableManager.class) {
            filter = TintResourceManager.getTintFilter(color, mode);
        }
        mutated.setColorFilter(filter);
    }

    public void cancelPending() {
        // Expects countdownTimer to hold a CountDownTimer or null at this point.
        CountDownTimer countDownTimer = (CountDownTimer) this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countdownTimer = null;
        }
        TransientPopup popup = (TransientPopup) this.pendingCallback;
        // A popup that is not showing is neither dismissed nor cleared.
        if (popup != null && popup.isShowing()) {
            popup.dismiss(3);
            this.pendingCallback = null;
        }
    }

    /**
     * Set to id arrays by the no-argument constructor; cancelPending reads them as a popup and a
     * countdown timer.
     */
    public Object pendingCallback;
    public Object countdownTimer;

    public TintHelper() {
        // Drawable ids grouped by the tint they receive in getTintForId
        this.iconIds = new int[]{2131230837, 2131230835, 2131230761};
        // Ids tinted with the theme's colorControlNormal list.
        this.switchIds = new int[]{2131230785, 2131230820, 2131230792, 2131230787, 2131230788, 2131230791, 2131230790};
        this.buttonIds = new int[]{2131230834, 2131230836, 2131230778, 2131230830, 2131230831, 2131230832, 2131230833};
        this.pendingCallback = new int[]{2131230810, 2131230776, 2131230809};
        // Ids given the tint_default color list.
        this.countdownTimer = new int[]{2131230828, 2131230838};
        // Ids given the tint_checkable color list.
        this.tintIds = new int[]{2131230764, 2131230770, 2131230765, 2131230771};
    }

    /**
     * Single ids are checked first, then the id groups, and the first match wins; an id matching
     * nothing gives null. The group checks cast fields to int[], so this needs an instance built
     * with the no-argument constructor.
     */
    public ColorStateList getTintForId(Context context, int drawableId) {
        if (drawableId == 2131230781) {
            return ColorResources.getColorStateList(context, R.color.tint_edittext);
        }
        if (drawableId == 2131230827) {
            return ColorResources.getColorStateList(context, R.color.tint_switch_track);
        }
        if (drawableId == 2131230826) {
            final int[][] states = new int[3][];
            final int[] colors = new int[3];
            ColorStateList stateList = ThemeColors.getThemeColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme list supplies its own disabled and default colors. Otherwise both
            // come from the single theme color, with the disabled one taken through
            // getDisabledThemeColor. The checked state uses colorControlActivated either way.
            if (stateList != null && stateList.isStateful()) {
                states[0] = ThemeColors.disabledStates;
                colors[0] = stateList.getColorForState(states[0], 0);
                states[1] = ThemeColors.checkedStates;
                colors[1] = ThemeColors.getThemeColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.emptyStates;
                colors[2] = stateList.getDefaultColor();
            } else {
                states[0] = ThemeColors.disabledStates;
                colors[0] = ThemeColors.getDisabledThemeColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.checkedStates;
                colors[1] = ThemeColors.getThemeColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.emptyStates;
                colors[2] = ThemeColors.getThemeColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        }
        if (drawableId == 2131230769) {
            return createTintList(context, ThemeColors.getThemeColor(context, R.attr.colorButtonNormal));
        }
        if (drawableId == 2131230763) {
            // Base color 0 is fully transparent, so compositing the highlight over it gives just
            // the highlight color, and the default state shows nothing.
            return createTintList(context, 0);
        }
        if (drawableId == 2131230768) {
            return createTintList(context, ThemeColors.getThemeColor(context, R.attr.colorAccent));
        }
        if (drawableId == 2131230822 || drawableId == 2131230823) {
            return ColorResources.getColorStateList(context, R.color.tint_spinner);
        }
        if (containsId((int[]) switchIds, drawableId)) {
            return ThemeColors.getThemeColorStateList(context, R.attr.colorControlNormal);
        }
        if (containsId((int[]) countdownTimer, drawableId)) {
            return ColorResources.getColorStateList(context, R.color.tint_default);
        }
        if (containsId((int[]) tintIds, drawableId)) {
            return ColorResources.getColorStateList(context, R.color.tint_checkable);
        }
        if (drawableId == 2131230819) {
            return ColorResources.getColorStateList(context, R.color.tint_seek_thumb);
        }
        return null;
    }
}
