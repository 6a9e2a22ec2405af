/*
 * Builds the Order.reestimate request from an order id and two meter rides;
 * WSReestimateOrder$Request$AParams sets the JSON shape.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.meter.Ride;

public class WSReestimateOrder$Request extends WSRequest {
    public WSReestimateOrder$Request(long orderId, Ride ride, Ride rideCont) {
        super("Order.reestimate");
        params = new WSReestimateOrder$Request$AParams(orderId, ride, rideCont);
    }

    @Override
    public Class getHandlerClass() {
        return WSReestimateOrder.class;
    }
}
