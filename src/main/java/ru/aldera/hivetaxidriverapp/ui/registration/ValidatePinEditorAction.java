package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class ValidatePinEditorAction implements TextView.OnEditorActionListener {
    final FValidatePin owner;

    ValidatePinEditorAction(FValidatePin owner) {
        this.owner = owner;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // Done submits the PIN and consumes the event, so the default Done handling is
        // skipped.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.owner.submitStep();
            handled = true;
        }

        return handled;
    }
}
