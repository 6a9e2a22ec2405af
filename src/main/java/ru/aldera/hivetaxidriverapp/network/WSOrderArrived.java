/*
 * Reports arrival at the order with the given id. On reply it hides the progress indicator, lets
 * the base show any error, and posts an order status update only on success.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSOrderArrived extends WSMessage {

    public static void request(long idParam) {
        ServiceLocator.getWebSocket().sendRequest(new WSOrderArrived$Request(idParam));
    }


    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();
        if (error == null) {
            HiveBus.postBusUpdateOrderStatusResult(null);
        }
    }
}
