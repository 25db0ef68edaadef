/*
 * Robolectric tests, with native graphics so that bitmaps and paths are real, check TintHelper on
 * a MainActivity context. They cover color state lists looked up by resource id in day and night
 * configurations, the tint list built from one base color, the SRC_IN tint filter,
 * OutlineHelper.applyPath and the layered progress drawable sized from a dimension.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;

import app.outline.OutlineHelper;

import com.tallycounter.tallycounter.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tint.TintResourceManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TintHelperTest {
    /**
     * A negative attribute means the state must be absent, so DISABLED matches any state set that
     * lacks state_enabled.
     */
    private static final int[] DISABLED = {-android.R.attr.state_enabled};
    private static final int[] CHECKED = {android.R.attr.state_enabled, android.R.attr.state_checked};
    private static final int[] FOCUSED = {android.R.attr.state_enabled, android.R.attr.state_focused};

    /**
     * The activity is built but not created, so MainActivity.onCreate does not run; only its
     * resources and theme are used.
     */
    private final Context context = Robolectric.buildActivity(MainActivity.class).get();
    private final TintHelper helper = new TintHelper();

    @Test
    public void tintForIdFromExactIdsAndIdArrays() {
        assertEquals(0xFF3949AB, helper.getTintForId(context, 2131230781).getDefaultColor());
        assertEquals(0xFF757575, helper.getTintForId(context, 2131230790).getColorForState(CHECKED, 0));
        assertEquals(0xFF1E88E5, helper.getTintForId(context, 2131230771).getDefaultColor());
        // An id that matches no entry gives null rather than an empty list.
        assertNull(helper.getTintForId(context, 2131230000));
        ColorStateList thumb = helper.getTintForId(context, 2131230826);
        // The thumb list has three states: disabled, checked and the catch-all state that
        // getDefaultColor reports.
        assertEquals(0x611E1E1E, thumb.getColorForState(DISABLED, 0));
        assertEquals(0xFF1E88E5, thumb.getColorForState(CHECKED, 0));
        assertEquals(0xFF757575, thumb.getDefaultColor());
    }

    @Test
    @Config(qualifiers = "night")
    public void switchThumbFromAPlainThemeColor() {
        ColorStateList thumb = helper.getTintForId(context, 2131230826);
        assertEquals(0x4DBDBDBD, thumb.getColorForState(DISABLED, 0));
        assertEquals(0xFF1E88E5, thumb.getColorForState(CHECKED, 0));
        assertEquals(0xFFBDBDBD, thumb.getDefaultColor());
    }

    @Test
    public void tintListApplyTintAndApplyPath() {
        ColorStateList list = TintHelper.createTintList(context, 0xFF0000FF);
        // colorControlHighlight #40000000 over opaque blue; colorButtonNormal at disabledAlpha.
        assertEquals(0xFF0000BF, list.getColorForState(FOCUSED, 0));
        assertEquals(0x42D6D7D7, list.getColorForState(DISABLED, 0));
        assertEquals(0xFF0000FF, list.getDefaultColor());
        ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        TintHelper.applyTint(drawable, Color.RED);
        // PorterDuffColorFilter equality compares color and mode, so this proves an SRC_IN filter
        // of the given color.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), drawable.getColorFilter());
        Outline outline = new Outline();
        Path path = new Path();
        path.addCircle(10, 10, 5, Path.Direction.CW);
        OutlineHelper.applyPath(outline, path);
        assertFalse(outline.isEmpty());
    }

    @Test
    public void progressDrawableLayersAtTheDimensionSize() {
        // The placeholder images are 48 px: app_icon_size is 48 dp, notification_large_icon_width 64 dp.
        for (int dimen : new int[]{android.R.dimen.app_icon_size, android.R.dimen.notification_large_icon_width}) {
            // At Robolectric's default mdpi density a dp is a pixel, so size is 48 and then 64;
            // the 64 case shows the bitmap is scaled to the dimension.
            int size = context.getResources().getDimensionPixelSize(dimen);
            LayerDrawable layers = TintHelper.createProgressDrawable(new TintResourceManager(), context, dimen);
            BitmapDrawable background = (BitmapDrawable) layers.findDrawableByLayerId(android.R.id.background);
            BitmapDrawable progress = (BitmapDrawable) layers.findDrawableByLayerId(android.R.id.progress);
            assertEquals(size, ((BitmapDrawable) layers.findDrawableByLayerId(android.R.id.secondaryProgress)).getBitmap().getHeight());
            // The background and progress layers share one bitmap, and the progress layer tiles it
            // horizontally.
            assertEquals(background.getBitmap(), progress.getBitmap());
            assertEquals(Shader.TileMode.REPEAT, progress.getTileModeX());
            // The bottom-right pixel, in the last row and column, must be exactly this color.
            assertEquals(Color.rgb(0x1E, 0x88, 0xE5), background.getBitmap().getPixel(size - 1, size - 1));
        }
    }
}
