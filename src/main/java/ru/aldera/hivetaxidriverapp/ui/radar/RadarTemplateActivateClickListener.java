package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.RadarTemplate;

/**
 * Moves the selection from one template to another, then saves and redraws the radar.
 */
final class RadarTemplateActivateClickListener implements View.OnClickListener {
    final FRadar radar;
    final RadarSettings templates;
    final RadarTemplate oldItem;
    final RadarTemplate newItem;

    RadarTemplateActivateClickListener(FRadar fRadar, RadarSettings mst, RadarTemplate old, RadarTemplate aNew) {
        radar = fRadar;
        templates = mst;
        oldItem = old;
        newItem = aNew;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<RadarTemplate> mt = templates.templates;

        // The old item is cleared before the new one is set, so the item ends up selected even
        // when both are the same template.
        oldItem.selected = false;
        newItem.selected = true;

        templates.templates = mt;
        radar.radarData.saveSettings(templates);
        radar.updateRadar();
    }
}
