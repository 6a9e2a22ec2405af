/*
 * Click handler that submits the phone number through sendPhone on the given
 * FRegStepThreeSetPhone.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class SetPhoneClickListener implements android.view.View.OnClickListener {

    final FRegStepThreeSetPhone fragment;

    SetPhoneClickListener(FRegStepThreeSetPhone fregstepthreesetphone) {
        fragment = fregstepthreesetphone;
    }

    @Override
	public final void onClick(View v) {
        fragment.sendPhone();
    }
}
