/*
 * Click handler that forwards clicks to onOkClick on the given FRegStepTwo.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class StepTwoFifthClickListener implements android.view.View.OnClickListener {

    final FRegStepTwo fragment;

    StepTwoFifthClickListener(FRegStepTwo fregsteptwo) {
        fragment = fregsteptwo;
    }

    @Override
	public final void onClick(View v) {
        fragment.onOkClick();
    }
}
