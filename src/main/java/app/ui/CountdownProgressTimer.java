/*
 * Counts down five seconds in 100 ms ticks, updating the owner's text view and a progress bar,
 * then calls the owner's cancelPending.
 */
package app.ui;

import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class CountdownProgressTimer extends CountDownTimer {
    public final TintHelper owner;
    public final ProgressBar progressBar;

    public CountdownProgressTimer(TintHelper tintHelper, ProgressBar progressBar) {
        super(5000, 100);
        this.owner = tintHelper;
        this.progressBar = progressBar;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView textView = (TextView) this.owner.tintIds;
        // Rounds up, so 4,950 ms left shows 5.
        textView.setText(String.valueOf((millisUntilFinished / 1000) + 1));
        // 4,950 / 50 is 99, so the bar falls from about 100 to 0.
        this.progressBar.setProgress((int) (millisUntilFinished / 50));
    }

    @Override
    public final void onFinish() {
        this.owner.cancelPending();
    }
}
