/*
 * Loads the server configuration into the data store config. request() sends a getConfig Request
 * with empty params; its handler class makes the connector parse the reply as WSGetConfig and call
 * handle(), which passes each name/value pair to setSetting in array order.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

/**
 * Config response; its values are stored in the data store config.
 */
public class WSGetConfig extends WSMessage {
    @SerializedName("result")
    ArrayList<ConfigPair> result;

    static public void request() {
        ServiceLocator.getWebSocket().sendRequest(new Request());
    }

    @Override
    public void handle() {
        super.handle();

        if (result != null) {
            for(ConfigPair pair : result) {
                ServiceLocator.getDataStore().config.setSetting(pair.name, pair.value);
            }
        }

    }

    //region Classes
    public static class Request extends WSRequest {

        public Request() {
            super("getConfig");
            params = new Params();
        }

        @Override
        public Class getHandlerClass() {
            return WSGetConfig.class;
        }
    }

    public static class ConfigPair{
        @SerializedName("name")
        String name;
        /**
         * Declared as Object, so Gson fills it with whatever JSON type the server sends.
         */
        @SerializedName("value")
        Object value;
    }

    //endregion
}
