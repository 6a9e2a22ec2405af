/*
 * Focuses the fragment's name field and forces the soft keyboard open on every click, with no
 * enabled flag checked, unlike the cost and km handlers.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class EditNameFocusClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    EditNameFocusClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.editorEditName.requestFocus();
        ((InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
