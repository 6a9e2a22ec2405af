/*
 * Birth-date handler for FRegStepOne. It copies the picked date into the fragment, refreshes the
 * shown date and clears the field error. It then recolours the send button by the result of
 * validateFields.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.widget.DatePicker;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class StepOneDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

    final FRegStepOne fragment;

    StepOneDateSetListener(FRegStepOne fregstepone) {
        fragment = fregstepone;
    }

    @Override
	public final void onDateSet(DatePicker datepicker, int year, int month, int day) {
        // month comes from DatePickerDialog, so it is zero-based (0 is January).
        fragment.year = year;
        fragment.month = month;
        fragment.dayOfMonth = day;
        fragment.stepOneScroll.scrollBy(0, 1000);
        // updateBirthDate runs after all three fields are set, so it never sees a half-updated
        // date.
        FRegStepOne.updateBirthDate(fragment);
        fragment.regCalendar.setError(null);
        // A passing validation gives the active button colour and a failing one the disabled
        // colour; the button's click handling is not changed here.
        if(fragment.validateFields())
            fragment.stepOneSendButton.setBackgroundResource(R.color.login_separator);
        else
            fragment.stepOneSendButton.setBackgroundResource(R.color.bg_disabled_night);
    }
}
