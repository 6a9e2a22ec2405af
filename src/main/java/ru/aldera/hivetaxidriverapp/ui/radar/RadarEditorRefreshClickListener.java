/*
 * Click handler that forwards the click to the fragment's onCostSwitchClick with no argument.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

final class RadarEditorRefreshClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    RadarEditorRefreshClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onCostSwitchClick();
    }
}
