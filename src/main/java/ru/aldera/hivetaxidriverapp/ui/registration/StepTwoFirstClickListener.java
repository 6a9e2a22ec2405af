/*
 * Click handler that calls onClearClick on the given FRegStepTwo, the same target as
 * StepTwoFourthClickListener.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class StepTwoFirstClickListener implements android.view.View.OnClickListener {

    final FRegStepTwo fragment;

    StepTwoFirstClickListener(FRegStepTwo fregsteptwo) {
        fragment = fregsteptwo;
    }

    @Override
	public final void onClick(View v) {
        fragment.onClearClick();
    }
}
