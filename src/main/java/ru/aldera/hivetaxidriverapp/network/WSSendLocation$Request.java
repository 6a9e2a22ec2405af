/*
 * Builds the Driver.setLocation request, which carries one latitude and longitude pair.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

public class WSSendLocation$Request extends WSRequest {
    public static class RParams extends Params {
        @SerializedName("lat")
        public double lat;
        @SerializedName("lon")
        public double lon;
    }

    /**
     * Both doubles are sent at full precision here, unlike WS_AddressPoint$GjPoint, which narrows
     * its coordinates to float.
     */
    public WSSendLocation$Request(double lat, double lon) {
        super("Driver.setLocation");
        RParams p = new RParams();
        p.lat = lat;
        p.lon = lon;
        params = p;
    }

    @Override
    public Class getHandlerClass() {
        return WSSendLocation.class;
    }
}
