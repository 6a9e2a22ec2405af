package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.RadarTemplate;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

/**
 * Opens the editor on the clicked template's position in the list.
 */
final class RadarTemplateOpenClickListener implements View.OnClickListener {
    final FRadar radar;
    final RadarSettings templates;
    final RadarTemplate item;

    RadarTemplateOpenClickListener(FRadar fRadar, RadarSettings mst, RadarTemplate mi) {
        radar = fRadar;
        templates = mst;
        item = mi;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<RadarTemplate> mt = templates.templates;
        ((ActivityWork) radar.getActivity()).showRadarEditor(mt.indexOf(item));
    }
}
