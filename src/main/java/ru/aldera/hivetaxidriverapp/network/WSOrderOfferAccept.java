/*
 * Accepts an order offer by id. The reply clears the current order whatever the outcome, then
 * posts a status update only when no error came back.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSOrderOfferAccept extends WSMessage {
    public static void request(String offerId) {
        ServiceLocator.getWebSocket().sendRequest(new WSOrderOfferAccept$Request(offerId));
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
