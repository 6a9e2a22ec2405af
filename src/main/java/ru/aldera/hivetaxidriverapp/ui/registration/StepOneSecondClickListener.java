/*
 * Click handler that runs submitStepOne on the given FRegStepOne.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class StepOneSecondClickListener implements android.view.View.OnClickListener {

    final FRegStepOne fragment;

    StepOneSecondClickListener(FRegStepOne fregstepone) {
        fragment = fregstepone;
    }

    @Override
	public final void onClick(View v) {
        fragment.submitStepOne();
    }
}
