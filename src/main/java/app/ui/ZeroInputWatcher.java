/*
 * Clears an EditText whenever its whole text becomes the single character 0, so the field never
 * keeps a lone zero.
 */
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
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // Text such as 10 or 05 is kept. The setText call fires this method again with empty text,
        // which passes through unchanged.
        if (text.length() <= 1 && text.equals("0")) {
            this.field.setText("");
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
