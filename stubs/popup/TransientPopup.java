package popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for material's transient bottom bar: a view over the bottom of the activity. */
public final class TransientPopup {
    private final View view;

    public TransientPopup(Activity activity, View view) {
        this.view = view;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Added on construction; the library's bar waits for show().
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public boolean isShowing() {
        return view.getParent() != null;
    }

    /** The event says why (3: by the app). */
    public void dismiss(int event) {
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
