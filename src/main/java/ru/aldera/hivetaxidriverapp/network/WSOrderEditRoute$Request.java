/*
 * Builds the Order.editRoute request, which carries an order id and its new address list;
 * WSOrderEditRoute parses the reply.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.aldera.hivetaxidriverapp.network.models.WS_Address;

public class WSOrderEditRoute$Request extends WSRequest {
    /**
     * The body sent as params: {"id":…,"route":[…]}.
     */
    public static class RParams extends Params {
        @SerializedName("id")
        public long id;
        @SerializedName("route")
        public List<WS_Address> route;
    }

    public WSOrderEditRoute$Request(long orderId, List<WS_Address> route) {
        super("Order.editRoute");
        RParams p = new RParams();
        p.id = orderId;
        // The caller's list is stored by reference, not copied.
        p.route = route;
        params = p;
    }

    @Override
    public Class getHandlerClass() {
        return WSOrderEditRoute.class;
    }
}
