/*
 * Click handler that sends step two's data by calling onSendClick on the given FRegStepTwo.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class StepTwoSixthClickListener implements android.view.View.OnClickListener {

    final FRegStepTwo fragment;

    StepTwoSixthClickListener(FRegStepTwo fregsteptwo) {
        fragment = fregsteptwo;
    }

    @Override
	public final void onClick(View v) {
        fragment.onSendClick();
    }
}
