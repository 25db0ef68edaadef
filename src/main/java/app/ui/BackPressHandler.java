/*
 * Handles a back press in one of two ways, set by the constructor used. For a MainActivity it
 * shows a press-again toast and finishes the activity when a second press comes soon enough. For a
 * FragmentManager it pops the back stack or hands the press to the manager's dispatcher. The typed
 * constructors set mode and host together, and handleBackPress casts host by mode, so the two must
 * stay in step.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.tallycounter.tallycounter.MainActivity;
import com.tallycounter.tallycounter.R;

import function.Action;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackPressHandler {
    public final CopyOnWriteArrayList callbacks;
    public Action callback;
    public boolean enabled;
    public int mode;
    public Object host;

    public BackPressHandler(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public void handleBackPress() {
        switch (mode) {
            case 0:
                Log.d("BackPress", "Back button pressed");
                MainActivity mainActivity = (MainActivity) host;
                // A second press within two seconds closes the activity
                if (mainActivity.lastBackPressTime + 2000 > System.currentTimeMillis()) {
                    // The prompt toast is cancelled so it does not stay on screen after the
                    // activity finishes.
                    Toast toast = mainActivity.exitToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    Log.d("BackPress", "Exiting app");
                    mainActivity.finish();
                } else {
                    Log.d("BackPress", "Prompting user to press back again to exit");
                    String string = mainActivity.getString(R.string.press_back_again);
                    mainActivity.exitToast = Toast.makeText(mainActivity.getBaseContext(), string, Toast.LENGTH_SHORT);
                    mainActivity.exitToast.show();
                }
                // Stored on both branches, so a press after the window has passed starts a new
                // window instead of exiting.
                mainActivity.lastBackPressTime = System.currentTimeMillis();
                break;
            default:
                FragmentManager fragmentManager = (FragmentManager) host;
                // Pending fragment transactions run first so the enabled check and the pop see the
                // current back stack.
                fragmentManager.execPendingActions(true);
                if (fragmentManager.onBackPressedCallback.enabled) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    fragmentManager.onBackPressedDispatcher.onBackPressed();
                }
                break;
        }
    }

    public BackPressHandler(MainActivity mainActivity) {
        this(true);
        mode = 0;
        host = mainActivity;
    }

    public BackPressHandler(FragmentManager fragmentManager) {
        // Starts disabled, while the activity variant starts enabled.
        this(false);
        mode = 1;
        host = fragmentManager;
    }
}
