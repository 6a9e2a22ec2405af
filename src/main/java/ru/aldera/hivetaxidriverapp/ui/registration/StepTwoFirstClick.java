/*
 * Click listener that forwards to FRegStepTwo.onClearClick and ignores the clicked view.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class StepTwoFirstClick implements View.OnClickListener {
    final FRegStepTwo owner;

    StepTwoFirstClick(FRegStepTwo owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.onClearClick();
    }
}
