/*
 * Keyboard listener for the callsign field: the Done key submits the current step through the
 * fragment's submitStep.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class ValidateCallsignEditorAction implements TextView.OnEditorActionListener {
    final FValidateCallsign owner;

    ValidateCallsignEditorAction(FValidateCallsign owner) {
        this.owner = owner;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // Done calls submitStep and consumes the event; other actions pass through unhandled.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.owner.submitStep();
            handled = true;
        }

        return handled;
    }
}
