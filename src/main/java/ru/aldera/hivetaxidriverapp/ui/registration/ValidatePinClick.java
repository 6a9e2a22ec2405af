/*
 * Click listener that asks the hosting ActivityInitPin to show the callsign fragment.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class ValidatePinClick implements View.OnClickListener {
    final FValidatePin owner;

    ValidatePinClick(FValidatePin owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        ((ActivityInitPin)this.owner.getActivity()).showCallsignFragment();
    }
}
