/*
 * Click handler that forwards every click to the fragment's onConfirmClick unchanged.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

final class RadarEditorSaveClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    RadarEditorSaveClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onConfirmClick();
    }
}
