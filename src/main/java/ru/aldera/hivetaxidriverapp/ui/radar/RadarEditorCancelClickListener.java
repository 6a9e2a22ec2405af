/*
 * Click handler that forwards the click to the fragment's onKmSwitchClick with no argument and no
 * checks.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

final class RadarEditorCancelClickListener implements View.OnClickListener {
    final FRadarEditor fragment;

    RadarEditorCancelClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onKmSwitchClick();
    }
}
