/*
 * An idle price row built from a Ride. bind can be called again on the same row to refresh it.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.ViewGroup;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.meter.Ride;

/**
 * The idle row of a running ride: idle minutes so far and their cost at the fare's idle rate.
 */
public class HOrderIdle extends HOrderRow {

    public HOrderIdle(ViewGroup parent, Ride ride, boolean cashless) {
        super(parent, parent.getContext().getString(R.string.check_details_idle), cashless);
        bind(ride);
    }

    /**
     * The segments' elapsed time is the idle time; idleCostPerMinute is the fare's cost of an idle minute.
     */
    public final void bind(Ride ride) {
        // Integer division drops the partial minute: 150,000 ms gives 2 min, so the cost is 2 ×
        // idleCostPerMinute.
        long minutes = ride.getTotalMillis() / 60000;
        sub.setText(minutes + " " + view.getContext().getString(R.string.min_string));
        // lastFare must be set on the ride, because it is read without a null check.
        setCost(minutes * ride.lastFare.idleCostPerMinute);
    }
}
