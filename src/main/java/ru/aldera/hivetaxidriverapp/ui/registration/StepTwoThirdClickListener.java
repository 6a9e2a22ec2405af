/*
 * Click listener that keeps a reference to its FRegStepTwo and forwards each click on its view to
 * that fragment.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

/**
 * Calls onColorsClick on click.
 */
final class StepTwoThirdClickListener implements android.view.View.OnClickListener {

    final FRegStepTwo fragment;

    StepTwoThirdClickListener(FRegStepTwo fregsteptwo) {
        fragment = fregsteptwo;
    }

    @Override
	public final void onClick(View v) {
        fragment.onColorsClick();
    }
}
