/*
 * Turns a button on only while the watched text is exactly as long as a reference string, and
 * recolours it to match.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public final class ButtonEnableWatcher implements TextWatcher {
    Button button;
    String requiredText;

    public ButtonEnableWatcher(Button button, String requiredText) {
        this.button = button;
        this.requiredText = requiredText;
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable editable) {
        // Only lengths are compared, not content: with requiredText "12345", any five typed
        // characters enable the button, while four or six disable it and give it the disabled
        // background.
        if (editable.length() != this.requiredText.length()) {
            this.button.setEnabled(false);
            this.button.setBackgroundResource(R.color.bg_disabled_night);
        } else {
            this.button.setEnabled(true);
            this.button.setBackgroundResource(R.color.text_comment);
        }

    }
}
