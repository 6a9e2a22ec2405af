/*
 * Forwards the clicked view to onKmStepClick, so the fragment can tell which of its step buttons
 * fired.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

final class RadarEditorFirstClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    RadarEditorFirstClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onKmStepClick(v);
    }
}
