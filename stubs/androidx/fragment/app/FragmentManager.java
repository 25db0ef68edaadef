package androidx.fragment.app;

import android.app.FragmentTransaction;

import androidx.activity.ComponentActivity;

import app.ui.BackPressHandler;

/** Stand-in for androidx fragment's FragmentManager; h is enabled while the back stack is not empty. */
public final class FragmentManager {
    public final ComponentActivity g;
    public final BackPressHandler h;
    private final android.app.FragmentManager fragments;

    public FragmentManager(ComponentActivity activity) {
        this.fragments = activity.getFragmentManager();
        this.g = activity;
        this.h = new BackPressHandler(this);
        g.addCallback(h);
        h.enabled = fragments.getBackStackEntryCount() > 0;
        fragments.addOnBackStackChangedListener(() -> h.enabled = fragments.getBackStackEntryCount() > 0);
    }

    public FragmentTransaction beginTransaction() {
        return fragments.beginTransaction();
    }

    public boolean x(boolean allowStateLoss) {
        return fragments.executePendingTransactions();
    }

    public boolean N() {
        return fragments.popBackStackImmediate();
    }
}
