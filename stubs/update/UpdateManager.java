package update;

import android.app.PendingIntent;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

/** Plain stand-in for the app store's in-app update service: no update (1) unless a test sets one. */
public final class UpdateManager {
    public static int availability = 1;
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Answers at once here, while Play Core gives a Task.
     */
    public UpdateInfo getAppUpdateInfo() {
        return new UpdateInfo(context, availability);
    }

    public void startUpdateFlow(UpdateInfo updateInfo, ActivityResultLauncher launcher, UpdateOptions options) {
        PendingIntent intent = updateInfo.intentFor(options);
        if (intent != null) {
            launcher.launch(intent.getIntentSender());
        }
    }
}
