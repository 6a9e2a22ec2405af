/*
 * Requests the taximeter tariffs for an order and returns the sent request's id. On a successful
 * reply both tariffs are posted with this reply's id, which the caller can compare with the id it
 * got back.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSOrderTariffForTaximeter extends WSMessage {
    public static int request(long orderId) {
        return ServiceLocator.getWebSocket().sendRequest(new WSOrderTariffForTaximeter$Request(orderId)).id;
    }

    @SerializedName("result")
    public WSOrderTariffForTaximeter$TariffResult result;


    @Override
    public void handle() {
        super.handle();
        if (error == null) {
            HiveBus.postBusTariffCome(result.ordinary, result.contractor, id);
        }
    }
}
