package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

/**
 * Turning the radar off saves at once. Turning it on only asks for confirmation here.
 */
final class RadarSwitcherClickListener implements View.OnClickListener {
    final FRadar radar;
    final RadarSettings templates;
    final int headerColor;

    RadarSwitcherClickListener(FRadar fRadar, RadarSettings mst, int headerColor) {
        radar = fRadar;
        templates = mst;
        this.headerColor = headerColor;
    }

    @Override
    public final void onClick(View v) {

        if (radar.switcher.isOn) {
            templates.flagged = false;
            radar.switcher.setOn(false);
            radar.radarHeader.setBackgroundColor(headerColor);
            radar.radarTextStatysInfo.setText(R.string.radar_of);
            // The settings object given at construction is what gets saved, with flagged set to
            // false.
            radar.radarData.saveSettings(templates);
            // The template rows hold settings loaded while the radar was on; saving them would turn it on again.
            radar.updateRadar();
        } else {
            radar.showRadarDialog(radar.getResources().getString(R.string.title_dialog_radar), radar.getResources().getString(R.string.message_dialog_radar));
        }

    }
}
