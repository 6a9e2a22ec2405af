/*
 * Builds the Order.lateArrival request from an order id and a count of minutes.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

public class WSOrderLateArrival$Request extends WSRequest {
    /**
     * Serialized as {"id":…,"minutes":…}; both are longs, so no fraction of a minute can be sent.
     */
    public static class RParams extends Params {
        @SerializedName("id")
        public long id;
        @SerializedName("minutes")
        public long minutes;
    }

    public WSOrderLateArrival$Request(long orderId, long minutes) {
        super("Order.lateArrival");
        RParams p = new RParams();
        p.id = orderId;
        p.minutes = minutes;
        params = p;
    }

    @Override
    public Class getHandlerClass() {
        return WSOrderLateArrival.class;
    }
}
