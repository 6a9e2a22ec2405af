/*
 * Tells the server the driver will be late by the given number of minutes. After hiding progress
 * and any error toast, a successful reply posts the late-arrival bus event.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSOrderLateArrival extends WSMessage {
    public static void request(long orderId, long minutes) {
        ServiceLocator.getWebSocket().sendRequest(new WSOrderLateArrival$Request(orderId, minutes));
    }

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();
        if (error == null) {
            HiveBus.postBusOrderLateArrival();
        }
    }
}
