/*
 * Click handler that opens the birth-date picker through showDatePicker on the given FRegStepOne.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class StepOneClickListener implements android.view.View.OnClickListener {

    final FRegStepOne fragment;

    StepOneClickListener(FRegStepOne fregstepone) {
        fragment = fregstepone;
    }

    @Override
	public final void onClick(View v) {
        fragment.showDatePicker();
    }
}
