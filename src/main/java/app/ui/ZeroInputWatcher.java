package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ZeroInputWatcher implements TextWatcher {
    public final EditText field;

    public ZeroInputWatcher(EditText editText) {
        this.field = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String obj = charSequence.toString();
        // Only the exact text "0" is cleared; longer values like "10" or "05" keep their zero.
        if (obj.length() <= 1 && obj.equals("0")) {
            this.field.setText("");
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
