package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

/**
 * Forwards every click to FRegStepTwo.onBodyTypesClick; the clicked view is unused.
 */
final class StepTwoModeFourClick implements View.OnClickListener {
    final FRegStepTwo owner;

    StepTwoModeFourClick(FRegStepTwo owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.onBodyTypesClick();
    }
}
