/*
 * Focus handler that shows the fragment's prepared datePickerDialog when the watched view gains
 * focus; losing focus does nothing.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class StepOneFocusListener implements android.view.View.OnFocusChangeListener {

    final FRegStepOne fragment;

    StepOneFocusListener(FRegStepOne fregstepone) {
        fragment = fregstepone;
    }

    @Override
	public final void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus)
            fragment.datePickerDialog.show();
    }
}
