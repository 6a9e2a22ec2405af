/*
 * Persists RadarSettings as JSON in private shared preferences and rebuilds three default
 * templates when nothing usable is stored. Loading can therefore write: building the defaults
 * saves them and posts a radar-changed event.
 */
package ru.aldera.hivetaxidriverapp.driver;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

public final class RadarSettingsStore {

    SharedPreferences prefs = ServiceLocator.getAppContext().getSharedPreferences("preferences_drivers", Context.MODE_PRIVATE);

    public final RadarSettings loadSettings() {
        RadarSettings radarSettings;

        String s = prefs.getString("RadarModelSettings", null);

        // Редактированных данных нет -> загружаем стандартные.
        if (s == null) {
            radarSettings = createDefaultSettings();
        } else {
            // Malformed JSON makes Gson throw here, and nothing in this method catches it.
            radarSettings = new Gson().fromJson(s, RadarSettings.class);
            // Шаблоны повреждены -> загружаем стандартные.
            if (radarSettings.templates == null || radarSettings.templates.size() == 0) {
                radarSettings = createDefaultSettings();
            }
        }

        return radarSettings;
    }

    public final void saveSettings(RadarSettings settings) {
        prefs.edit().putString("RadarModelSettings", new Gson().toJson(settings)).apply();
        HiveBus.postBusRadarChanged();
    }

    private RadarSettings createDefaultSettings() {
        ArrayList<RadarTemplate> defTemplates = new ArrayList<>();

        // #1 is selected and filters by distance only, radius 0.5. #2 filters by cost only, from
        // 250. #3 uses both, 300 and radius 1. All three are enabled.
        defTemplates.add(new RadarTemplate(0, .5f, false, true, App.instance.getString(R.string.radar_template_name) + " №1", true, true));
        defTemplates.add(new RadarTemplate(250, 2.5f, true, false, App.instance.getString(R.string.radar_template_name) + " №2", false, true));
        defTemplates.add(new RadarTemplate(300, 1f, true, true, App.instance.getString(R.string.radar_template_name) + " №3", false, true));

        RadarSettings settings = new RadarSettings(defTemplates, false);
        // Saving the defaults also posts the radar-changed bus event.
        saveSettings(settings);

        return settings;
    }

}
