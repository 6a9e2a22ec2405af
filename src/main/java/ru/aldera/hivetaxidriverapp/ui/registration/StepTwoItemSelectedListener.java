/*
 * Listener on the step-two year spinner: a chosen year goes into the registration data, may
 * trigger a pending move to step four, and updates the colour of the send button.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class StepTwoItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final FRegStepTwo owner;

    StepTwoItemSelectedListener(FRegStepTwo owner) {
        this.owner = owner;
    }

    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is ignored, so setCarYear never receives the first entry of yearList.
        if (position != 0) {
            this.owner.regData.setCarYear((String)this.owner.yearList.get(position));
            // nextMode is checked before resetNextMode runs, so a pending value of 4 moves to step
            // four only once.
            if (this.owner.nextMode == 4) {
                this.owner.goToStep(4);
            }

            FRegStepTwo.resetNextMode(this.owner, -1);
            Button button = this.owner.sendStepTwoButton;
            int color = this.owner.isFormComplete() ? R.color.login_separator : R.color.bg_disabled_night;
            button.setBackgroundResource(color);
        }
    }
}
