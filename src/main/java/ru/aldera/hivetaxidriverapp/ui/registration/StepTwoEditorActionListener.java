/*
 * Keyboard listener on the step-two form: on Done it opens the year picker and colours the send
 * button by whether the form is complete.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class StepTwoEditorActionListener implements TextView.OnEditorActionListener {
    final FRegStepTwo owner;

    StepTwoEditorActionListener(FRegStepTwo owner) {
        this.owner = owner;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Done opens the year picker and recolours the send button by form completeness.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.owner.openYearPicker();
            if (this.owner.isFormComplete()) {
                this.owner.sendStepTwoButton.setBackgroundResource(R.color.login_separator);
            } else {
                this.owner.sendStepTwoButton.setBackgroundResource(R.color.bg_disabled_night);
            }
        }

        // False is returned for every action, so the editor's default handling still runs after
        // Done.
        return false;
    }
}
