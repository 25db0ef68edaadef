package tint;

import android.graphics.PorterDuff;

/** Stand-in for appcompat's drawable manager: the tint mode it applies by default. */
public final class TintDrawableManager {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
