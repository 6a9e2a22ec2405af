/*
 * Click listener that forwards to FValidateCallsign.onSendPinClick and ignores the clicked view.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class ValidateCallsignClick implements View.OnClickListener {
    final FValidateCallsign owner;

    ValidateCallsignClick(FValidateCallsign owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.onSendPinClick();
    }
}
