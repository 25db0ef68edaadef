/*
 * Reacts to an in-app update check and to the result of the update flow it starts, both through
 * the owning MainActivity. onUpdateInfo starts the flow through the activity's updateManager and
 * updateLauncher when the reported availability fits the mode. onActivityResult then reports any
 * non-OK outcome of that flow.
 */
package app.ui;

import update.UpdateInfo;
import update.UpdateOptions;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tallycounter.tallycounter.MainActivity;

/**
 * One class serves both the launcher result and the update-info check; mode only affects
 * onUpdateInfo.
 */
public final class AppUpdateCallback implements ActivityResultCallback {
    /**
     * 1 selects the branch that starts on availability 3; every other value uses the availability
     * 2 branch.
     */
    public final int mode;
    public final MainActivity activity;

    public AppUpdateCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Any code but RESULT_OK, cancel included, is logged and shows a short toast.
        if (result.resultCode != Activity.RESULT_OK) {
            Log.i("Update flow", "Update flow failed! Result code: " + result.resultCode);
            Toast.makeText(activity, "Update Failed", Toast.LENGTH_SHORT).show();
        }
    }

    public void onUpdateInfo(Object obj) {
        UpdateInfo updateInfo = (UpdateInfo) obj;
        switch (mode) {
            case 1:
                if (updateInfo.updateAvailability == 3) {
                    activity.updateManager.startUpdateFlow(updateInfo, activity.updateLauncher, UpdateOptions.newBuilder().build());
                }
                break;
            default:
                if (updateInfo.updateAvailability == 2) {
                    // Availability 2 alone is not enough: the flow starts only when an intent
                    // exists for the default options.
                    if (updateInfo.intentFor(UpdateOptions.newBuilder().build()) != null) {
                        activity.updateManager.startUpdateFlow(updateInfo, activity.updateLauncher, UpdateOptions.newBuilder().build());
                    }
                }
                break;
        }
    }
}
