/*
 * Applies a call status pushed by the server to the matching stored order and posts an update for
 * that order id on HiveBus. A message for an order that is not in the store is dropped without any
 * event.
 */
package ru.aldera.hivetaxidriverapp.network.methods;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.network.WSMessage;

public class WSMethodCallStatus extends WSMessage {

    @SerializedName("params")
    CallStatus params;

    @Override
    public void handle() {
        super.handle();
        // findOrder looks the order up by id alone, with no order type.
        final OrderState order = ServiceLocator.getDataStore().orders.findOrder(params.orderId);
        if (order != null) {
            order.callStatus = params.status;
            HiveBus.postBusUpdateOrder(params.orderId);
        }
    }

    public static class CallStatus {
        @SerializedName("orderId")
        public long orderId;
        @SerializedName("status")
        public int status;
    }
}
