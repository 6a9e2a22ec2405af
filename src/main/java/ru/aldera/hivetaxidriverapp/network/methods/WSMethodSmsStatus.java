/*
 * Stores the message status reported by the server on the matching order and posts an update for
 * that order id. Unknown order ids are ignored without any event.
 */
package ru.aldera.hivetaxidriverapp.network.methods;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.network.WSMessage;

public class WSMethodSmsStatus extends WSMessage {

    @SerializedName("params")
    SmsStatus params;

    @Override
    public void handle() {
        super.handle();

        // This follows the call status handler's lookup and update, but writes messageStatus
        // instead of callStatus.
        final OrderState order = ServiceLocator.getDataStore().orders.findOrder(params.orderId);
        if (order != null) {
            order.messageStatus = params.status;
            HiveBus.postBusUpdateOrder(params.orderId);
        }
    }

    public static class SmsStatus {
        @SerializedName("orderId")
        public long orderId;
        @SerializedName("status")
        public int status;
    }
}
