/*
 * Re-estimates an order's price from its ride and keeps the request's order id and rides in static
 * fields for the reply. When a result arrives, it stores the check info on both the order state
 * and the main ride, and copies the order's fixed-price flag to each ride. It then posts the
 * re-estimate event, while error replies only show the toast.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.meter.Ride;

public class WSReestimateOrder extends WSMessage {
    /**
     * These fields are overwritten by each request(), so a reply updates the rides of the latest
     * request.
     */
    static long requestedOrderId = 0;
    static Ride theRide = null;
    static Ride rideCont = null;

    public static void request(long idParam, Ride ride, Ride rideContParam) {
        requestedOrderId = idParam;
        theRide = ride;
        rideCont = rideContParam;
        ServiceLocator.getWebSocket().sendRequest(new WSReestimateOrder$Request(idParam, theRide, rideCont));
    }

    @SerializedName("result")
    WSReestimateOrder$Result result;

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();
        if (result != null) {
            OrderState orderState = ServiceLocator.getDataStore().orders.findOrder(requestedOrderId);
            orderState.contrTariffCheck = result.checkInfo;

            theRide.finalCheck = result.checkInfo;
            theRide.fixedPriceTariff = orderState.isFixedPriceTariff();
            if (rideCont != null) {
                rideCont.fixedPriceTariff = orderState.isFixedPriceTariff();
            }
            HiveBus.postBusOrderReestimated(orderState, false, theRide, rideCont);
        }
    }
}
