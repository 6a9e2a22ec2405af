/*
 * Click handler that calls confirmCode on the given FRegStepThreeSetCode, the same method the send
 * key triggers.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class SetCodeThirdClickListener implements android.view.View.OnClickListener {

    final FRegStepThreeSetCode fragment;

    SetCodeThirdClickListener(FRegStepThreeSetCode fregstepthreesetcode) {
        fragment = fregstepthreesetcode;
    }

    @Override
	public final void onClick(View v) {
        fragment.confirmCode();
    }
}
