/*
 * Requests payment credentials and returns the sent request's id. The reply hides progress, lets
 * the base toast any error, and posts the credentials whenever a result arrived, checking result
 * rather than error.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSPaymentGetCredentials extends WSMessage {
    public static int request() {
        return ServiceLocator.getWebSocket().sendRequest(new WSPaymentGetCredentials$Request()).id;
    }

    @SerializedName("result")
    public WSPaymentGetCredentials$Payments result;

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();
        if (result != null) {
            HiveBus.postBusPaymentCredentialsCome(result);
        }
    }
}
