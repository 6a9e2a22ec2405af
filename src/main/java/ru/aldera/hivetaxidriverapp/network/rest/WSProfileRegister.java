/*
 * A websocket message for profile registration: request() sends a WSProfileRegister$Request over
 * the shared socket, and handle() runs the base handling and then shows the received result as a
 * toast.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.network.WSMessage;

public class WSProfileRegister extends WSMessage {
    @SerializedName("result")
    String result;

    public static void request() {
        ServiceLocator.getWebSocket().sendRequest(new WSProfileRegister$Request());
    }

    @Override
    public void handle() {
        super.handle();

        // Concatenating with an empty string makes a null result show as the text null rather than
        // throw.
        HiveBus.postBusShowToast("" + result);
    }

}
