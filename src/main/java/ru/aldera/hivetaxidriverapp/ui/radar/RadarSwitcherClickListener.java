/*
 * Handles taps on the radar's on/off switch: a radar that is on is switched off at once and saved,
 * while for one that is off a dialog is shown and nothing is changed here.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class RadarSwitcherClickListener implements View.OnClickListener {
    final FRadar radar;
    final RadarSettings settings;
    final int headerColor;

    RadarSwitcherClickListener(FRadar radar, RadarSettings settings, int headerColor) {
        this.radar = radar;
        this.settings = settings;
        this.headerColor = headerColor;
    }

    @Override
    public final void onClick(View v) {

        // Turning off clears settings.flagged, restores the header colour passed in at
        // construction and shows the off status before saving that same settings object.
        if (radar.switcher.isOn) {
            settings.flagged = false;
            radar.switcher.setOn(false);
            radar.radarHeader.setBackgroundColor(headerColor);
            radar.radarTextStatysInfo.setText(R.string.radar_of);
            radar.radarData.saveSettings(settings);
            // The template rows hold settings loaded while the radar was on; saving them would turn it on again.
            radar.updateRadar();
        } else {
            radar.showRadarDialog(radar.getResources().getString(R.string.title_dialog_radar), radar.getResources().getString(R.string.message_dialog_radar));
        }

    }
}
