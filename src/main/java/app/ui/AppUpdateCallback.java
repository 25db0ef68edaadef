package app.ui;

import update.UpdateInfo;
import update.UpdateManager;
import update.UpdateOptions;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tallycounter.tallycounter.MainActivity;

/**
 * One class serves both the launcher result and the update-info check; mode only affects
 * onUpdateFlowResult.
 */
public final class AppUpdateCallback implements ActivityResultCallback {
    public final int mode;
    public final MainActivity activity;

    public AppUpdateCallback(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int i = MainActivity.initState;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // Any code but RESULT_OK, cancel included, is logged and shows a short toast.
        if (result.a != Activity.RESULT_OK) {
            Log.i("Update flow", "Update flow failed! Result code: " + result.a);
            Toast.makeText(mainActivity, "Update Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mode 1 starts the flow only when availability is 3. Any other mode starts it when
     * availability is 2 and the info returns an intent for default options.
     */
    public void onUpdateFlowResult(Object obj) {
        int i = this.mode;
        UpdateInfo updateInfo = (UpdateInfo) obj;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 1:
                int i2 = MainActivity.initState;
                mainActivity.getClass();
                if (updateInfo.updateAvailability == 3) {
                    UpdateManager updateManager = mainActivity.updateManager;
                    androidx.activity.result.c_2 mSubscription = mainActivity.updateLauncher;
                    UpdateOptions checkForUpdate = UpdateOptions.newBuilder().build();

                    updateManager.getClass();
                    UpdateManager.startUpdateFlow(updateInfo, mSubscription, checkForUpdate);
                    break;
                }
                break;
            default:
                int i3 = MainActivity.initState;
                mainActivity.getClass();
                if (updateInfo.updateAvailability == 2) {
                    UpdateOptions checkForUpdate2 = UpdateOptions.newBuilder().build();
                    // With no intent for these options, nothing starts.
                    if (updateInfo.intentFor(checkForUpdate2) != null) {
                        UpdateManager updateManager2 = mainActivity.updateManager;
                        androidx.activity.result.c_2 mSubscription2 = mainActivity.updateLauncher;
                        UpdateOptions checkForUpdate3 = UpdateOptions.newBuilder().build();
                        updateManager2.getClass();
                        UpdateManager.startUpdateFlow(updateInfo, mSubscription2, checkForUpdate3);
                    }
                }
                break;
        }
    }
}
