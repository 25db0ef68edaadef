package app.ui;

import android.content.DialogInterface;

import com.tallycounter.tallycounter.CustomListPreference;

import theme.NightModeSwitcher;

/**
 * The pick lives in a one-element array, so a mode-0 listener can record it and a listener of
 * another mode sharing that array can apply it.
 */
public final class ThemeOptionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CustomListPreference preference;
    public final String[] selectedValue;

    public ThemeOptionClickListener(CustomListPreference customListPreference, String[] strArr, int i) {
        this.mode = i;
        this.preference = customListPreference;
        this.selectedValue = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 records the picked entry; any other mode applies it and closes the dialog.
        switch (this.mode) {
            case 0:
                selectedValue[0] = preference.entryValues[i].toString();
                break;
            default:
                preference.setValue(selectedValue[0]);
                // Nothing recorded throws NullPointerException at the first equals call.
                String str = selectedValue[0];
                // "dark" -> 2, "light" -> 1, anything else -> -1
                int i2 = 2;
                if (!str.equals("dark")) {
                    if (!str.equals("light")) {
                        i2 = -1;
                    } else {
                        i2 = 1;
                    }
                }
                NightModeSwitcher.setNightMode(i2);
                dialogInterface.dismiss();
                break;
        }
    }
}
