/*
 * Click handler that forwards every click to the fragment's onSaveDeleteClick unchanged.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

final class RadarEditorDoneClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    RadarEditorDoneClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onSaveDeleteClick();
    }
}
