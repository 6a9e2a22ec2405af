package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

/**
 * Forwards every click to FRegStepTwo.onBrandsClick; the clicked view is unused.
 */
final class StepTwoModeOneClick implements View.OnClickListener {
    final FRegStepTwo owner;

    StepTwoModeOneClick(FRegStepTwo owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.onBrandsClick();
    }
}
