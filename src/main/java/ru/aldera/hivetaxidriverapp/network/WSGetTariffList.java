/*
 * Sends the tariff list request; its reply handler adds nothing beyond the base error toast.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

public class WSGetTariffList extends WSMessage {

    public static void request() {
        ServiceLocator.getWebSocket().sendRequest(new WSGetTariffList$Request());
    }


    @Override
    public void handle() {
        super.handle();
    }

}
