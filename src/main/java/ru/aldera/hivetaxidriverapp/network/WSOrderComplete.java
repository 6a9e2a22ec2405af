/*
 * Sends order completion and handles its reply. request() flags the stored order as
 * finish-requested, if the order is known, before sending, and then starts the track upload. A
 * successful reply posts an order status update and asks for a fresh account balance.
 */
package ru.aldera.hivetaxidriverapp.network;

import java.math.BigDecimal;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.meter.Ride;

public class WSOrderComplete extends WSMessage {
    public static void request(long orderId, Ride ride, Ride rideCont, BigDecimal costCorrection) {
        OrderState orderState = ServiceLocator.getDataStore().orders.findOrder(orderId);
        if (orderState != null) {
            // The flag is set before any reply arrives, so it stays set even if the server returns
            // an error.
            orderState.finishRequested = true;
        }
        ServiceLocator.getWebSocket().sendRequest(new WSOrderComplete$Request(orderId, ride, rideCont, costCorrection));
        // The order's track is uploaded (and its file deleted) right after sending, without waiting
        // for the server reply.
        ServiceLocator.getStorage().uploadTrack2(orderId);
    }

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();
        if (error == null) {
            HiveBus.postBusUpdateOrderStatusResult(null);
            WSAccountGetBalance.request();
        }

    }

}
