/*
 * Forwards the server's logout message text to HiveBus listeners after the base WSMessage
 * handling, without touching the data store.
 */
package ru.aldera.hivetaxidriverapp.network.methods;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.network.WSMessage;

public class WSMethodOnLogOut extends WSMessage {

    @SerializedName("params")
    OnLogOut params;

    @Override
    public void handle() {
        super.handle();

        HiveBus.postBusOnLogOut(params.message);
    }

    public static class OnLogOut {
        @SerializedName("message")
        public String message;
    }
}
