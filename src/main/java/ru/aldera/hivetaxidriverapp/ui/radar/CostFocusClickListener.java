package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class CostFocusClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    CostFocusClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // While cost editing is off, a tap gives the field neither focus nor a keyboard.
        if (this.fragment.costEnabled) {
            this.fragment.editorCostEditText.requestFocus();
            ((InputMethodManager) ((ActivityWork) this.fragment.getActivity()).getSystemService("input_method")).toggleSoftInput(2, 0);
        }
    }
}
