package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

/**
 * Opens the right-hand menu when the view is clicked.
 */
final class RadarToggleClickListener implements View.OnClickListener {
    final FRadar radar;

    RadarToggleClickListener(FRadar radar) {
        this.radar = radar;
    }

    @Override
    public final void onClick(View v) {
        FRadar.openRightMenu();
    }
}
