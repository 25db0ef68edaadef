package androidx.fragment.app;

import android.app.FragmentTransaction;

import androidx.activity.ComponentActivity;

import app.ui.BackPressHandler;

/** Stand-in for androidx fragment's FragmentManager; its back callback is on while the back stack isn't empty. */
public final class FragmentManager {
    public final ComponentActivity onBackPressedDispatcher;
    public final BackPressHandler onBackPressedCallback;
    /**
     * Wraps the platform android.app.FragmentManager rather than managing androidx fragments
     * itself.
     */
    private final android.app.FragmentManager fragments;

    public FragmentManager(ComponentActivity activity) {
        this.fragments = activity.getFragmentManager();
        this.onBackPressedDispatcher = activity;
        this.onBackPressedCallback = new BackPressHandler(this);
        activity.addCallback(onBackPressedCallback);
        onBackPressedCallback.enabled = fragments.getBackStackEntryCount() > 0;
        fragments.addOnBackStackChangedListener(() -> onBackPressedCallback.enabled = fragments.getBackStackEntryCount() > 0);
    }

    public FragmentTransaction beginTransaction() {
        return fragments.beginTransaction();
    }

    /**
     * allowStateLoss is ignored here.
     */
    public boolean execPendingActions(boolean allowStateLoss) {
        return fragments.executePendingTransactions();
    }

    public boolean popBackStackImmediate() {
        return fragments.popBackStackImmediate();
    }
}
