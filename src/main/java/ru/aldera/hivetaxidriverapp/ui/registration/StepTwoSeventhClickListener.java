/*
 * Click handler that forwards clicks to onRegNumFrameClick on the given FRegStepTwo.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class StepTwoSeventhClickListener implements android.view.View.OnClickListener {

    final FRegStepTwo fragment;

    StepTwoSeventhClickListener(FRegStepTwo fregsteptwo) {
        fragment = fregsteptwo;
    }

    @Override
	public final void onClick(View v) {
        fragment.onRegNumFrameClick();
    }
}
