/*
 * Forwards the clicked view to onCostStepClick, so the fragment can tell which step button was
 * pressed.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

final class RadarEditorFourthClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    RadarEditorFourthClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onCostStepClick(v);
    }
}
