package color;

import android.graphics.Color;

/** Stand-in for androidx core's colour utilities: alpha compositing ("source over") of two colours. */
public final class ColorBlend {
    public static int composite(int foreground, int background) {
        int foregroundAlpha = Color.alpha(foreground);
        int backgroundAlpha = Color.alpha(background);
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        if (alpha == 0) {
            return 0;
        }
        int result = alpha << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            int over = (foreground >> shift & 0xFF) * foregroundAlpha * 255;
            int under = (background >> shift & 0xFF) * backgroundAlpha * (255 - foregroundAlpha);
            result |= (over + under) / (255 * alpha) << shift;
        }
        return result;
    }
}
