/*
 * Sends an apply request for an order. The reply only hides progress and shows any server error,
 * and posts no result.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSOrderTryApply extends WSMessage {
    public static void request(long idParam) {
        ServiceLocator.getWebSocket().sendRequest(new WSOrderTryApply$Request(idParam));
    }

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();
    }
}
