package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class EditNameFocusClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    EditNameFocusClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    /**
     * Focus goes to the name field first, so the keyboard forced open by flag 2 targets it.
     */
    @Override
    public final void onClick(View v) {
        this.fragment.editorEditName.requestFocus();
        ((InputMethodManager) ((ActivityWork) this.fragment.getActivity()).getSystemService("input_method")).toggleSoftInput(2, 0);
    }
}
