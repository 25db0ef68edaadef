package com.tallycounter.tallycounter;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import app.ui.ThemeOptionClickListener;

import java.util.Arrays;

/** The theme choice: a pick is recorded in the array shared with OK, which starts at the saved value. */
public class CustomListPreference extends ListPreference {
    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick() {
        // One array is shared by both listeners, so what OK sees is the last item picked.
        String[] selectedValue = {getString()};
        // If the saved value is not among entryValues, indexOf gives -1 and the dialog opens with
        // no item checked.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(entries, Arrays.asList(entryValues).indexOf(selectedValue[0]), new ThemeOptionClickListener(this, selectedValue, 0))
                .setPositiveButton(android.R.string.ok, new ThemeOptionClickListener(this, selectedValue, 1))
                .show();
    }
}
