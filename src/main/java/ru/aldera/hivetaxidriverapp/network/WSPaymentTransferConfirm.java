/*
 * Confirms a transfer by id. On reply it hides progress, posts the confirmation event only on
 * success, and only then lets the base show any error toast.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSPaymentTransferConfirm extends WSMessage {
    public static void request(String transferId) {
        ServiceLocator.getWebSocket().sendRequest(new WSPaymentTransferConfirm$Request(transferId));
    }

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        if (error == null) {
            HiveBus.postBusPaymentTransferConfirmCome();
        }
        super.handle();
    }
}
