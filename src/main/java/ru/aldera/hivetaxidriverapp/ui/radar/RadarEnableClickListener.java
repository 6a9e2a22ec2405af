/*
 * Dialog confirmation that turns the radar on: it marks the settings flagged, checks and enables
 * the switch, repaints the header and status text, saves the settings through radarData, then
 * refreshes the radar.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.content.DialogInterface;

import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class RadarEnableClickListener implements DialogInterface.OnClickListener {
    final FRadar fragment;
    final RadarSettings settings;

    RadarEnableClickListener(FRadar fragment, RadarSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With no switcher, nothing happens at all: the settings are neither flagged nor saved.
        if (this.fragment.switcher != null) {
            // The flag is set before saveSettings so the stored settings record the radar as on.
            this.settings.flagged = true;
            this.fragment.switcher.setEnabled(true);
            this.fragment.switcher.setChecked(true);
            this.fragment.radarHeader.setBackgroundColor(this.fragment.getResources().getColor(R.color.bg_blue));
            this.fragment.radarTextStatysInfo.setText(R.string.radar_on);
            this.fragment.radarData.saveSettings(this.settings);
            // The template rows hold settings loaded before the radar was on; saving them would turn it off.
            this.fragment.updateRadar();
        }
    }
}
