/*
 * Click handler that empties the phone-code field of the given FRegStepThreeSetPhone by setting
 * its loginPhoneCode text to an empty string; it keeps no state of its own.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class ClearPhoneCodeClickListener implements android.view.View.OnClickListener {

    final FRegStepThreeSetPhone fragment;

    ClearPhoneCodeClickListener(FRegStepThreeSetPhone fregstepthreesetphone) {
        fragment = fregstepthreesetphone;
    }

    @Override
	public final void onClick(View v) {
        fragment.loginPhoneCode.setText("");
    }
}
