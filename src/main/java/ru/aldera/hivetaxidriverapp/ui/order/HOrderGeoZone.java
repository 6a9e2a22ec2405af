/*
 * A price row for one zone. It is built through HOrderRow without cashless colouring, and bind can
 * be called again on the same row to refresh it with new totals.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.ViewGroup;

import ru.aldera.hivetaxidriverapp.meter.SegmentTotals;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/**
 * The row of one tariff zone of a running ride: the zone's name, the distance driven in it and
 * its distance and time cost.
 */
public class HOrderGeoZone extends HOrderRow {
    String units;

    public HOrderGeoZone(ViewGroup parent, SegmentTotals totals, String name, String units) {
        super(parent, name, false);
        bind(totals, units);
    }

    /**
     * A null units text keeps the one given before.
     */
    public final void bind(SegmentTotals totals, String units) {
        if (units != null) {
            this.units = units;
        }
        // Distance comes in metres, so 2500 becomes 2.5 before rounding, followed by the kept
        // units text.
        sub.setText(MoneyFormatter.roundToTenth(totals.distance / 1000.0f, 1) + this.units);
        // The row shows the zone's distance cost and time cost added together.
        setCost(totals.distanceCost + totals.timeCost);
    }
}
