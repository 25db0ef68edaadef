package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import app.ui.BackPressHandler;

import java.util.ArrayList;
import java.util.List;

import theme.NightModeSwitcher;

/** Stand-in for androidx activity's ComponentActivity; onBackPressed() is its back dispatcher. */
public class ComponentActivity extends Activity {
    private final List<BackPressHandler> backPressHandlers = new ArrayList<>();
    private final List<ActivityResultLauncher> launchers = new ArrayList<>();
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeSwitcher.register(this);
    }

    /**
     * Callbacks are kept on the activity here; the library registers them on its
     * OnBackPressedDispatcher.
     */
    public void addCallback(BackPressHandler handler) {
        backPressHandlers.add(handler);
    }

    @Override
    public void onBackPressed() {
        for (int i = backPressHandlers.size() - 1; i >= 0; i--) {
            if (backPressHandlers.get(i).enabled) {
                backPressHandlers.get(i).handleBackPress();
                return;
            }
        }
        finish();
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    /**
     * No contract is taken, and request codes are launcher indices from 0, where the library's
     * registry draws random codes.
     */
    public ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback) {
        launchers.add(new ActivityResultLauncher(this, launchers.size(), callback));
        return launchers.get(launchers.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < launchers.size()) {
            launchers.get(requestCode).callback.onActivityResult(new ActivityResult(resultCode));
        }
    }
}
