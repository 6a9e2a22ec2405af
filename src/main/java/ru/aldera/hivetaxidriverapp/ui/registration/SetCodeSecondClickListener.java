/*
 * Click handler that asks the given FRegStepThreeSetCode to resend the code via resendCode.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class SetCodeSecondClickListener implements android.view.View.OnClickListener {

    final FRegStepThreeSetCode fragment;

    SetCodeSecondClickListener(FRegStepThreeSetCode fregstepthreesetcode) {
        fragment = fregstepthreesetcode;
    }

    @Override
	public final void onClick(View v) {
        fragment.resendCode();
    }
}
