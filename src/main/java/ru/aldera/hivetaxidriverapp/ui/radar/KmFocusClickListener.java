/*
 * When the fragment's kmEnabled flag is set, a click moves focus to the km text field and forces
 * the soft keyboard open; with the flag off the click is ignored.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class KmFocusClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    KmFocusClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.kmEnabled) {
            this.fragment.editorKmEditText.requestFocus();
            ((InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
