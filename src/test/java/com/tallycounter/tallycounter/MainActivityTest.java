/*
 * Robolectric tests drive MainActivity as a user would: counting taps, reset with and without
 * confirming, double back to exit, back over settings, the two settings and the update flow. Saved
 * values are checked by starting a second activity on the same default SharedPreferences. Time
 * moves only when a test idles the paused main looper.
 */
package com.tallycounter.tallycounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.SettingsFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import update.UpdateManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity start() {
        // setup() runs create, start, resume and visible, so views are laid out and onResume's
        // update check has already run.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tap(MainActivity activity, int times) {
        for (int i = 0; i < times; i++) {
            activity.animatedView.performClick();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SettingsFragment openSettings(MainActivity activity) {
        shadowOf(activity).clickMenuItem(0);
        idle(0);
        return (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * The row index is the preference's position in the list. pick acts on the dialog that the
     * click opened, and then OK is pressed.
     */
    static void setting(SettingsFragment settings, int row, java.util.function.Consumer<AlertDialog> pick) {
        ((ViewGroup) settings.getView()).getChildAt(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        pick.accept(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @After
    public void noUpdate() {
        // availability is static, so a value set in one test would otherwise leak into the next.
        UpdateManager.availability = 1;
    }

    @Test
    public void tapsCountPlayTheClickShowTheLapAndAreSaved() {
        MainActivity activity = start();
        assertEquals("0", text(activity, R.id.count));
        assertTrue(activity.animatedView.isShown());
        tap(activity, 12);
        assertEquals("12", text(activity, R.id.count));
        // The default is 10 taps per lap, so 12 / 10 = 1.
        assertEquals("Lap 1", text(activity, R.id.lap));
        assertEquals(12, shadowOf(activity.soundPlayer.soundPool).getResourcePlaybacks(R.raw.click).size());
        idle(500);
        // 500 ms covers the 50 ms shrink and whatever its end action starts, leaving the button at
        // full size.
        assertEquals(1.0f, activity.animatedView.getScaleX(), 0.0f);
        assertEquals("12", text(start(), R.id.count));
    }

    @Test
    public void resetCommitsOnlyWhenConfirmedWithinTheCountdown() {
        MainActivity activity = start();
        tap(activity, 1);
        activity.findViewById(R.id.reset).performClick();
        idle(1500);
        assertEquals("4", text(activity, R.id.countdown));
        // These are the values expected 1.5 s into the countdown, with a tolerance of 1 on the
        // progress.
        assertEquals(70, ((ProgressBar) activity.findViewById(R.id.progress)).getProgress(), 1);
        activity.findViewById(R.id.confirm).performClick();
        // Confirming removes the popup, and a new instance reads the reset count of 0.
        assertNull(activity.findViewById(R.id.countdown));
        assertEquals("0", text(start(), R.id.count));

        tap(activity, 1);
        activity.findViewById(R.id.reset).performClick();
        idle(5500);
        assertNull(activity.findViewById(R.id.countdown));
        // When the countdown ends without a confirm, the popup is gone and the count is kept.
        assertEquals("1", text(activity, R.id.count));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity activity = start();
        activity.onBackPressed();
        // The handler reads the wall clock: the first press as if it were three seconds ago.
        activity.lastBackPressTime -= 3000;
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        // A third press within two seconds of the second cancels the toast and finishes the
        // activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheSettingsFirst() {
        MainActivity activity = start();
        openSettings(activity);
        activity.onBackPressed();
        idle(0);
        assertNull(activity.getFragmentManager().findFragmentById(android.R.id.content));
        // The fragment manager's handler, enabled while the back stack has an entry, takes the
        // press, so the exit toast never shows.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void lapCountSettingRefusesEmptyAndChangesTheLap() {
        MainActivity activity = start();
        tap(activity, 7);
        SettingsFragment settings = openSettings(activity);
        setting(settings, 0, dialog -> {
            EditText field = (EditText) shadowOf(dialog).getView();
            assertEquals("10", field.getText().toString());
            field.setText("0");
            // ZeroInputWatcher clears a lone 0, so OK submits the empty string, which
            // LapCountListener refuses.
            assertEquals("", field.getText().toString());
        });
        assertEquals("Enter a lap count", ShadowToast.getTextOfLatestToast());
        assertEquals("10", settings.preferenceHost.preferences.getString("lap_count_value", null));
        setting(settings, 0, dialog -> ((EditText) shadowOf(dialog).getView()).setText("3"));
        activity.onBackPressed();
        idle(0);
        // 7 taps at 3 per lap give 7 / 3 = 2, shown once closing the settings fires the back stack
        // listener.
        assertEquals("Lap 2", text(activity, R.id.lap));
    }

    @Test
    public void themeSettingSwitchesNightMode() {
        MainActivity activity = start();
        SettingsFragment settings = openSettings(activity);
        UiModeManager uiModeManager = activity.getSystemService(UiModeManager.class);
        int[] modes = {UiModeManager.MODE_NIGHT_NO, UiModeManager.MODE_NIGHT_YES, UiModeManager.MODE_NIGHT_AUTO};
        // Items index into the modes array, and this order makes each pick differ from the one
        // before. Ending on item 2 leaves "system" stored.
        for (int item : new int[]{1, 0, 2}) {
            setting(settings, 1, dialog -> shadowOf(dialog).clickOnItem(item));
            assertEquals(modes[item], shadowOf(uiModeManager).getApplicationNightMode());
        }
        assertEquals("system", settings.preferenceHost.preferences.getString("theme", null));
        assertThrows(IllegalArgumentException.class, () -> settings.onCreatePreferences("theme"));
    }

    @Test
    public void updateFlowStartsWhenTheStoreHasOneAndItsResultComesBack() {
        assertNull(shadowOf(start()).getLastIntentSenderRequest());

        UpdateManager.availability = 2;
        MainActivity activity = start();
        // ComponentActivity.onActivityResult uses this request code to route the result back to
        // the launcher's callback.
        int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
        assertEquals(0, ShadowToast.shownToastCount());
        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        // RESULT_OK shows nothing, while RESULT_CANCELED shows the failure toast.
        assertEquals("Update Failed", ShadowToast.getTextOfLatestToast());

        UpdateManager.availability = 3;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        assertNull(shadowOf(controller.get()).getLastIntentSenderRequest());
        // At availability 3 the flow starts only at resume, not at create.
        assertNotNull(shadowOf(controller.resume().get()).getLastIntentSenderRequest());
    }
}
