package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class KmFocusClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    KmFocusClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // While distance editing is off, a tap gives the field neither focus nor a keyboard.
        if (this.fragment.kmEnabled) {
            this.fragment.editorKmEditText.requestFocus();
            ((InputMethodManager) ((ActivityWork) this.fragment.getActivity()).getSystemService("input_method")).toggleSoftInput(2, 0);
        }
    }
}
