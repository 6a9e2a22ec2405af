/*
 * Moves the selection from one template to another inside a shared settings object, then saves
 * that object and redraws the radar screen.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.RadarTemplate;

final class RadarTemplateActivateClickListener implements View.OnClickListener {
    final FRadar radar;
    final RadarSettings settings;
    final RadarTemplate oldItem;
    final RadarTemplate newItem;

    RadarTemplateActivateClickListener(FRadar radar, RadarSettings settings, RadarTemplate oldTemplate, RadarTemplate newTemplate) {
        this.radar = radar;
        this.settings = settings;
        oldItem = oldTemplate;
        newItem = newTemplate;
    }

    @Override
    public final void onClick(View v) {
        // When both references are the same template it is cleared and then set, so it ends up
        // selected.
        oldItem.selected = false;
        newItem.selected = true;

        radar.radarData.saveSettings(settings);
        radar.updateRadar();
    }
}
