package androidx.activity.result;

import android.app.Activity;
import android.content.IntentSender;

/** Stand-in for androidx activity's result launcher: an intent sender started for a result. */
public final class ActivityResultLauncher {
    public final ActivityResultCallback callback;
    private final Activity activity;
    private final int requestCode;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    /**
     * Takes a bare IntentSender, where the library launches an IntentSenderRequest that carries a
     * fill-in intent and flags.
     */
    public void launch(IntentSender intentSender) {
        try {
            activity.startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            callback.onActivityResult(new ActivityResult(Activity.RESULT_CANCELED));
        }
    }
}
