/*
 * Click handler that forwards clicks to onErrorSmsClick on the given FRegStepThreeSetCode.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class SetCodeFirstClickListener implements android.view.View.OnClickListener {

    final FRegStepThreeSetCode fragment;

    SetCodeFirstClickListener(FRegStepThreeSetCode fragment) {
        this.fragment = fragment;
    }

    @Override
	public final void onClick(View v) {
        fragment.onErrorSmsClick();
    }
}
