/*
 * Runs one of three fixed actions on a MainActivity, picked by mode. Mode 0 commits nextValue as
 * currentValue and refreshes the view and state. The other modes scale animatedView back to normal
 * size, over 100 ms for mode 1 and 50 ms otherwise.
 */
package app.ui;

import com.tallycounter.tallycounter.MainActivity;

public final class MainActivityTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainActivityTask (MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
	
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                // The value is copied before updateView and updateState so both see the new value.
                mainActivity.currentValue = mainActivity.nextValue;
                mainActivity.updateView(true);
                mainActivity.updateState();
                break;
            case 1:
                this.activity.animatedView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                break;
            default:
                this.activity.animatedView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50L).start();
                break;
        }
    }
}
