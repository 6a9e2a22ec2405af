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

        // A reply without a result posts nothing, so subscribers waiting for nearest addresses
        // receive no event for it.
        if (result != null) {
            HiveBus.postBusAddressFindNearest(result);
        }
    }

    /**
     * x and y are passed to the request exactly as given.
     */
    public static void request(double x, double y) {
        ServiceLocator.getWebSocket().sendRequest(new Request(x, y));
    }

    //region Classes
    public static class Request extends WSRequest {
        public static class FindNearestParams extends Params {
            @SerializedName("lat")
            public double lat;
            @SerializedName("lon")
            public double lon;
        }

        public Request(double x, double y) {
            super("Address.findNearest");
            FindNearestParams p = new FindNearestParams();
            p.lat = x;
            p.lon = y;
            params = p;
        }

        @Override
        public Class getHandlerClass() {
            return WSAddressFindNearest.class;
        }
    }
    //endregion
}
