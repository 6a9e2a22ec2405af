/*
 * Declines an order by id. The stored order, if found, is flagged as finish-requested before the
 * request goes out. The reply only hides progress and shows any error.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.OrderState;

public class WSOrderDecline extends WSMessage {
    public static void request(long idParam) {
        OrderState orderState = ServiceLocator.getDataStore().orders.findOrder(idParam);
        if (orderState != null) {
            orderState.finishRequested = true;
        }
        ServiceLocator.getWebSocket().sendRequest(new WSOrderDecline$Request(idParam));
    }

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();
    }
}
