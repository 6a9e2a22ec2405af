/*
 * Click handler that calls onClearClick on the given FRegStepTwo, just as
 * StepTwoFirstClickListener does.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class StepTwoFourthClickListener implements android.view.View.OnClickListener {

    final FRegStepTwo fragment;

    StepTwoFourthClickListener(FRegStepTwo fregsteptwo) {
        fragment = fregsteptwo;
    }

    @Override
	public final void onClick(View v) {
        fragment.onClearClick();
    }
}
