/*
 * Declines an order offer by id. As with accepting, the reply clears the current order even on
 * error and posts a status update only on success.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSOrderOfferDecline extends WSMessage {

    public static void request(String offerId) {
        ServiceLocator.getWebSocket().sendRequest(new WSOrderOfferDecline$Request(offerId));
    }

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();

        ServiceLocator.getDataStore().orders.clearCurrent();

        if (error == null) {
            HiveBus.postBusUpdateOrderStatusResult(null);
        }
    }
}
