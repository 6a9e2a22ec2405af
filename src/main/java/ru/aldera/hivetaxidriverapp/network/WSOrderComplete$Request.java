/*
 * Builds the Order.complete request, packing the order id, the two meter rides and the cost
 * correction into WSOrderComplete$Request$RParams, whose shape sets the JSON sent.
 */
package ru.aldera.hivetaxidriverapp.network;

import java.math.BigDecimal;

import ru.aldera.hivetaxidriverapp.meter.Ride;

public class WSOrderComplete$Request extends WSRequest {
    public WSOrderComplete$Request(long orderId, Ride ride, Ride rideCont, BigDecimal costCorrection) {
        super("Order.complete");
        params = new WSOrderComplete$Request$RParams(orderId, ride, rideCont, costCorrection);
    }

    @Override
    public Class getHandlerClass() {
        return WSOrderComplete.class;
    }
}
