/*
 * Marks an order as underway by id. The reply hides progress, lets the base show any error, and
 * posts an order status update only on success.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSOrderUnderway extends WSMessage {
    public static void request(long idParam) {
        ServiceLocator.getWebSocket().sendRequest(new WSOrderUnderway$Request(idParam));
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
