/*
 * Fetches payment details for an order and posts them, or null on error, tagged with the requested
 * id.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSPaymentDetails extends WSMessage {
    /**
     * This field is static and shared by all replies, so each reply is tagged with whichever id
     * was passed to the latest request().
     */
    static transient long lastRequestId;

    @SerializedName("result")
    WSPaymentDetails$Result result;

    static public void request(long id) {
        lastRequestId = id;
        ServiceLocator.getWebSocket().sendRequest(new WSPaymentDetails$Request(id));
    }

    @Override
    public void handle() {
        super.handle();
        if (error == null) {
            HiveBus.postBusPaymentDetailsCome(result.order, lastRequestId);
        } else {
            HiveBus.postBusPaymentDetailsCome(null, lastRequestId);
        }
    }

}
