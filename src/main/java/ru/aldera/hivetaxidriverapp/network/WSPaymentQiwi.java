/*
 * Sends a Qiwi payment, with the account and sum as strings. On success the reply posts the
 * confirmation event before the base shows any error toast.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSPaymentQiwi extends WSMessage {
    public static void request(String account, String sum) {
        ServiceLocator.getWebSocket().sendRequest(new WSPaymentQiwi$Request(account, sum));
    }

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        if (error == null) {
            HiveBus.postBusPaymentQiwiConfirmed();
        }
        super.handle();
    }
}
