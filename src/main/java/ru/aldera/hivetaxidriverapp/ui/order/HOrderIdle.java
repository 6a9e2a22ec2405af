package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.meter.Ride;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/**
 * The idle row of a running ride: idle minutes so far and their cost at the fare's idle rate.
 */
public class HOrderIdle {
    public View view;
    final TextView sub;
    final TextView cost;

    public HOrderIdle(ViewGroup parent, Ride ride, boolean cashless) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.h_order_option, parent, false);
        ((TextView) view.findViewById(R.id.h_option_title)).setText(R.string.check_details_idle);
        sub = (TextView) view.findViewById(R.id.h_option_sub);
        cost = (TextView) view.findViewById(R.id.h_option_cost);
        if (cashless) {
            cost.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_extra));
        }
        bind(ride);
    }

    /**
     * The segments' elapsed time is the idle time; rateB is the fare's cost of an idle minute.
     */
    public final void bind(Ride ride) {
        long minutes = ride.getTotalMillis() / 60000;
        sub.setText(minutes + " " + view.getContext().getString(R.string.min_string));
        cost.setText(MoneyFormatter.formatCurrency(view.getContext(), MoneyFormatter.toMoney(minutes * ride.lastFare.rateB)));
    }
}
