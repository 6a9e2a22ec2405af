/*
 * Reestimation event bundling the order, an idle-only flag and both taximeter rides. All four
 * values are stored as given, and subscribers read them from the public fields.
 */
package ru.aldera.hivetaxidriverapp.bus;

import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.meter.Ride;

/**
 * Bus event: the server reestimated the order's fare; the rides are the taximeter's ordinary and contractor rides.
 */
public class BusOrderReestimated {
    public OrderState orderState;
    public boolean onlyIdle;
    public Ride theRide;
    public Ride rideCont;

    public BusOrderReestimated(OrderState orderState, boolean onlyIdle, Ride theRide, Ride rideCont) {
        this.orderState = orderState;
        this.onlyIdle = onlyIdle;
        this.theRide = theRide;
        this.rideCont = rideCont;
    }
}
