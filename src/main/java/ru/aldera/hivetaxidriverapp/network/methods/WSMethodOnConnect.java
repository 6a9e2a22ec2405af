/*
 * Deserializes the connection message that carries an ip value and runs the base WSMessage
 * handling; it keeps no state and posts no events.
 */
package ru.aldera.hivetaxidriverapp.network.methods;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.network.WSMessage;

public class WSMethodOnConnect extends WSMessage {

    @SerializedName("method")
    public String method;

    @SerializedName("params")
    public Params params;

    @Override
    public void handle() {
        super.handle();

        new StringBuilder()
                .append("ip=").append(params.ip);
    }

    public static class Params {
        @SerializedName("ip")
        public String ip;
    }
}
