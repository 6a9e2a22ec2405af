package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.KeyEvent;
import android.widget.TextView;

final class ValidateCallsignEditorAction implements TextView.OnEditorActionListener {
    final FValidateCallsign owner;

    ValidateCallsignEditorAction(FValidateCallsign owner) {
        this.owner = owner;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // Done (6) calls resetStep and consumes the event; other actions pass through unhandled.
        if (actionId == 6) {
            this.owner.resetStep();
            handled = true;
        }

        return handled;
    }
}
