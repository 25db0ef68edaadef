/*
 * Availability 2 or 3 yields an intent that opens the store listing; other values give null.
 */
package update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the app store's update info. */
public final class UpdateInfo {
    public final int updateAvailability;
    private final Context context;

    public UpdateInfo(Context context, int updateAvailability) {
        this.context = context;
        this.updateAvailability = updateAvailability;
    }

    public PendingIntent intentFor(UpdateOptions options) {
        if (updateAvailability != 2 && updateAvailability != 3) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
