/*
 * Click listener that opens the radar template editor with index -1, which the editor treats as
 * adding a new template.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class RadarBackClickListener implements View.OnClickListener {
    final FRadar radar;

    RadarBackClickListener(FRadar radar) {
        this.radar = radar;
    }

    @Override
    public final void onClick(View v) {
        ((ActivityWork)radar.getActivity()).showRadarEditor(-1);
    }
}
