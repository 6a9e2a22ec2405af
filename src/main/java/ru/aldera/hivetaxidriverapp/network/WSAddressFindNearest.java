/*
 * Sends an Address.findNearest request for a latitude and longitude pair. The returned address
 * list is then posted on the bus for subscribers.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.network.models.WS_Address;

public class WSAddressFindNearest extends WSMessage {

    @SerializedName("result")
    List<WS_Address> result;

    @Override
    public void handle() {
        super.handle();

        new StringBuilder("error").append(error);

        // A null result posts nothing. An empty list is still non-null and is posted, so
        // subscribers must cope with zero addresses.
        if (result != null) {
            HiveBus.postBusAddressFindNearest(result);
        }
    }

    public static void request(double lat, double lon) {
        ServiceLocator.getWebSocket().sendRequest(new Request(lat, lon));
    }

    //region Classes
    public static class Request extends WSRequest {
        public static class FindNearestParams extends Params {
            @SerializedName("lat")
            public double lat;
            @SerializedName("lon")
            public double lon;
        }

        /**
         * lat and lon are copied into FindNearestParams unchanged, with no range check.
         */
        public Request(double lat, double lon) {
            super("Address.findNearest");
            FindNearestParams p = new FindNearestParams();
            p.lat = lat;
            p.lon = lon;
            params = p;
        }

        @Override
        public Class getHandlerClass() {
            return WSAddressFindNearest.class;
        }
    }
    //endregion
}
