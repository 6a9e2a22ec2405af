/*
 * Opens the editor for a template by looking up its position in the settings list at click time.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.view.View;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.RadarTemplate;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class RadarTemplateOpenClickListener implements View.OnClickListener {
    final FRadar radar;
    final RadarSettings settings;
    final RadarTemplate item;

    RadarTemplateOpenClickListener(FRadar radar, RadarSettings settings, RadarTemplate template) {
        this.radar = radar;
        this.settings = settings;
        item = template;
    }

    @Override
    public final void onClick(View v) {
        // indexOf matches by equals against the list held by settings; if the template is no
        // longer in it, the result is -1 and the editor opens for a new template.
        ArrayList<RadarTemplate> mt = settings.templates;
        ((ActivityWork) radar.getActivity()).showRadarEditor(mt.indexOf(item));
    }
}
