/*
 * Runs a tally counter screen. Each tap on the counter button raises currentValue, plays a click,
 * redraws the count and lap labels, saves the count to the default SharedPreferences and starts a
 * shrink animation that a MainActivityTask finishes. Reset opens a popup with a countdown, and
 * only its confirm button runs the reset task. Settings open as a fragment over the content, and
 * update checks run at create and at each resume.
 */
package com.tallycounter.tallycounter;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import app.ui.AppUpdateCallback;
import app.ui.BackPressHandler;
import app.ui.CountdownProgressTimer;
import app.ui.MainActivityTask;
import app.ui.SettingsFragment;
import app.ui.SoundPlayer;
import app.ui.TintHelper;

import popup.TransientPopup;
import update.UpdateManager;

/** The counter, saved under "count"; the lap length is the lap_count_value setting. */
public class MainActivity extends ComponentActivity {
    public UpdateManager updateManager;
    public ActivityResultLauncher updateLauncher;
    public long lastBackPressTime;
    public Toast exitToast;
    /**
     * The live count, loaded from "count" at start and written back by updateState after each tap.
     */
    public int currentValue;
    public int nextValue;
    public View animatedView;
    SoundPlayer soundPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        currentValue = PreferenceManager.getDefaultSharedPreferences(this).getInt("count", 0);
        soundPlayer = new SoundPlayer(this);
        animatedView = findViewById(R.id.counter_button);
        animatedView.setOnClickListener(view -> {
            currentValue++;
            soundPlayer.soundPool.play(soundPlayer.clickSoundId, soundPlayer.leftVolume, soundPlayer.rightVolume, 1, 0, 1.0f);
            updateView(false);
            // Saving on each tap means a freshly started activity reads the latest count.
            updateState();
            view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50L).withEndAction(new MainActivityTask(this, 1)).start();
        });
        findViewById(R.id.reset).setOnClickListener(view -> {
            nextValue = 0;
            // Inflated with no parent, so that TransientPopup can attach it.
            View bar = getLayoutInflater().inflate(R.layout.reset_popup, null);
            TintHelper pendingReset = new TintHelper(this, bar, new MainActivityTask(this, 0));
            pendingReset.tintIds = bar.findViewById(R.id.countdown);
            pendingReset.pendingCallback = new TransientPopup(this, bar);
            pendingReset.countdownTimer = new CountdownProgressTimer(pendingReset, bar.findViewById(R.id.progress)).start();
            // Confirm is the only path to the reset shown here; if the countdown ends first, the
            // count is left unchanged, as the test checks.
            bar.findViewById(R.id.confirm).setOnClickListener(confirm -> {
                ((MainActivityTask) pendingReset.buttonIds).run();
                pendingReset.cancelPending();
            });
        });
        addCallback(new BackPressHandler(this));
        // Made after that handler, so its own handler is asked first, also over restored settings.
        getSupportFragmentManager();
        // Closing the settings shows the lap with the lap count they saved.
        getFragmentManager().addOnBackStackChangedListener(() -> updateView(false));
        updateManager = new UpdateManager(this);
        // Registered during onCreate, because result launchers must be registered before the
        // activity starts.
        updateLauncher = registerForActivityResult(new AppUpdateCallback(this, 0));
        // Checks once at create; onResume repeats the check with a mode-1 callback.
        new AppUpdateCallback(this, 0).onUpdateInfo(updateManager.getAppUpdateInfo());
        updateView(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new AppUpdateCallback(this, 1).onUpdateInfo(updateManager.getAppUpdateInfo());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The fragment goes on the back stack, so a back press removes it and fires the listener
        // that redraws the lap.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).addToBackStack(null).commit();
        return true;
    }

    public void updateView(boolean animate) {
        // The default is "10", and Math.max keeps the divisor at least 1. For example, 12 taps at
        // 10 per lap give 12 / 10 = "Lap 1", and a stored "0" gives a divisor of 1 instead of a
        // division by zero. A non-numeric stored string would throw here.
        int lapCount = Math.max(1, Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("lap_count_value", "10")));
        ((TextView) findViewById(R.id.count)).setText(String.valueOf(currentValue));
        ((TextView) findViewById(R.id.lap)).setText("Lap " + currentValue / lapCount);
        if (animate) {
            animatedView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50L).withEndAction(new MainActivityTask(this, 2)).start();
        }
    }

    public void updateState() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("count", currentValue).apply();
    }
}
