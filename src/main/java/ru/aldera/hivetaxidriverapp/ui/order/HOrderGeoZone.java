package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.meter.SegmentTotals;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/**
 * The row of one tariff zone of a running ride: the zone's name, the distance driven in it and
 * its distance and time cost.
 */
public class HOrderGeoZone {
    public View view;
    final TextView sub;
    final TextView cost;
    String units;

    public HOrderGeoZone(ViewGroup parent, SegmentTotals totals, String name, String units) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.h_order_option, parent, false);
        ((TextView) view.findViewById(R.id.h_option_title)).setText(name);
        sub = (TextView) view.findViewById(R.id.h_option_sub);
        cost = (TextView) view.findViewById(R.id.h_option_cost);
        bind(totals, units);
    }

    /**
     * A null units text keeps the one given before.
     */
    public final void bind(SegmentTotals totals, String units) {
        if (units != null) {
            this.units = units;
        }
        sub.setText(MoneyFormatter.roundToTenth(totals.distance / 1000.0f, 1) + this.units);
        cost.setText(MoneyFormatter.formatCurrency(view.getContext(), MoneyFormatter.toMoney(totals.extraAmount + totals.baseAmount)));
    }
}
