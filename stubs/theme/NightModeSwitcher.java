package theme;

import android.app.UiModeManager;
import android.content.Context;

/** Stand-in for appcompat's night mode: 2 dark, 1 light, -1 system, as the platform's per-app mode. */
public final class NightModeSwitcher {
    private static Context context;

    public static void register(Context activity) {
        context = activity.getApplicationContext();
    }

    public static void setNightMode(int mode) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Every other mode maps to auto here, while appcompat skips and logs unknown ones.
        uiModeManager.setApplicationNightMode(mode == 2 ? UiModeManager.MODE_NIGHT_YES
                : mode == 1 ? UiModeManager.MODE_NIGHT_NO : UiModeManager.MODE_NIGHT_AUTO);
    }
}
