/*
 * Click listener holding its FRegStepTwo and forwarding each click to that fragment's
 * onModelsClick, with no state of its own.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

/**
 * Opens model selection on click.
 */
final class StepTwoSecondClickListener implements android.view.View.OnClickListener {

    final FRegStepTwo fragment;

    StepTwoSecondClickListener(FRegStepTwo fregsteptwo) {
        fragment = fregsteptwo;
    }

    @Override
	public final void onClick(View v) {
        fragment.onModelsClick();
    }
}
