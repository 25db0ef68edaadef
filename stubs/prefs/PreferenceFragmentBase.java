package prefs;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;

import tint.ThemeColors;

/** Stand-in for androidx preference's PreferenceFragmentCompat: the screen's preferences as rows. */
public abstract class PreferenceFragmentBase extends Fragment {
    public PreferenceHost preferenceHost;
    public boolean havePreferences;
    public boolean initDone;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 1) {
            return false;
        }
        bindPreferences();
        return true;
    });
    private LinearLayout list;

    public abstract void onCreatePreferences(String rootKey);

    /**
     * Gives null when the fragment is detached, where the library's requireContext throws
     * IllegalStateException.
     */
    public Context requireContext() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceHost = new PreferenceHost(requireContext());
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Over the counter, which it hides from sight and touch.
        list.setBackgroundColor(ThemeColors.getThemeColor(requireContext(), android.R.attr.colorBackground));
        list.setClickable(true);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (havePreferences) {
            bindPreferences();
        }
        initDone = true;
    }

    /**
     * Each row is a plain TextView with only the title, with no summary or widget, unlike the
     * library's RecyclerView list.
     */
    private void bindPreferences() {
        list.removeAllViews();
        for (Preference preference : preferenceHost.screen.children) {
            TextView row = new TextView(requireContext());
            row.setText(preference.title);
            row.setTextSize(20);
            row.setPadding(48, 48, 48, 48);
            row.setOnClickListener(view -> preference.onClick());
            list.addView(row);
        }
    }
}
