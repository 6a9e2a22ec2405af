/*
 * Base for server replies: Gson fills id and error, and handle() shows the error message as a
 * toast. Subclasses call it and then check error themselves.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.network.models.ServerError;

public class WSMessage {
    @SerializedName("id") public int id;
    @SerializedName("error") public ServerError error;

    public void handle() {
        if (error != null) {
            HiveBus.postBusShowToast(error.message);
        }
    }
}
