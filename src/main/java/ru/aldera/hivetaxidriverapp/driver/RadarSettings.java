/*
 * Holds the radar's order-filter templates and an active flag, and checks a server order against
 * the selected template. Gson stores the fields under short keys, and RadarSettingsStore saves
 * them in preferences.
 */
package ru.aldera.hivetaxidriverapp.driver;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.network.models.WS_Order;

public class RadarSettings {

    @SerializedName("a1") public ArrayList<RadarTemplate> templates = new ArrayList<>(); // Список шаблонов фильтрации заказов
    @SerializedName("a2") public boolean flagged = false; // Активен ли радар

    public RadarSettings(ArrayList<RadarTemplate> templates, boolean isTestMode) {
        this.templates = templates;

        // flagged always starts false, whatever is passed in.
        flagged = false;
    }

    public final RadarTemplate getActiveTemplate() {
        for(RadarTemplate template : templates)
            if(template.selected)
                return template;

        // With no template selected, the first one is used. An empty list throws here;
        // loadSettings swaps a null or empty list for the defaults.
        return templates.get(0);
    }

    // Подходит ли заказ под нстройки радара
    public final boolean matches(final WS_Order order) {
        final RadarTemplate activeTemplate = getActiveTemplate();
        // Each filter applies only when enabled. With radius 2.5, an order at distance 3 fails and
        // one at 2.5 passes, as does any order with cost at or above minCost.
        return ( !activeTemplate.costEnabled || activeTemplate.minCost <= order.getServerCost())
            && ( !activeTemplate.distanceEnabled || !(activeTemplate.radius < order.getDistanceToStart()));
    }

    public final float getActiveRadius() {
        return getActiveTemplate().radius;
    }

}
