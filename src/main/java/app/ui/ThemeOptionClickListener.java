/*
 * Handles clicks in a theme-choice dialog built on a CustomListPreference. The one-element
 * selectedValue array is its only state: a mode 0 listener writes the tapped entry value there. A
 * listener of any other mode saves that value to the preference, switches night mode and dismisses
 * the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.tallycounter.tallycounter.CustomListPreference;

import theme.NightModeSwitcher;

public final class ThemeOptionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CustomListPreference preference;
    public final String[] selectedValue;

    public ThemeOptionClickListener(CustomListPreference preference, String[] selectedValue, int mode) {
        this.mode = mode;
        this.preference = preference;
        this.selectedValue = selectedValue;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 records the picked entry; any other mode applies it and closes the dialog.
        switch (this.mode) {
            case 0:
                // which indexes entryValues directly; an index outside the array throws.
                selectedValue[0] = preference.entryValues[which].toString();
                break;
            default:
                // The raw recorded string is stored, not the night mode number mapped from it
                // below.
                preference.setValue(selectedValue[0]);
                // Nothing recorded throws NullPointerException at the first equals call.
                String value = selectedValue[0];
                // "dark" -> 2, "light" -> 1, anything else -> -1
                int nightMode = 2;
                if (!value.equals("dark")) {
                    if (!value.equals("light")) {
                        nightMode = -1;
                    } else {
                        nightMode = 1;
                    }
                }
                NightModeSwitcher.setNightMode(nightMode);
                dialogInterface.dismiss();
                break;
        }
    }
}
