/*
 * Sends a take request for an order. The reply only hides progress and shows any server error,
 * with no further event.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSOrderTryTake extends WSMessage {
    public static void request(long idParam) {
        ServiceLocator.getWebSocket().sendRequest(new WSOrderTryTake$Request(idParam));
    }

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();
    }
}
