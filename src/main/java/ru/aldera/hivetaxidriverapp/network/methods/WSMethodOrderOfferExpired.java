/*
 * On an offer-expired message the current order is cleared from the store. When the message
 * carries no error, an order-status result of null is then posted.
 */
package ru.aldera.hivetaxidriverapp.network.methods;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.network.WSMessage;

public class WSMethodOrderOfferExpired extends WSMessage {

    @SerializedName("params")
    Params params;

    @Override
    public void handle() {
        super.handle();

        ServiceLocator.getDataStore().orders.clearCurrent();

        if (error == null)
            HiveBus.postBusUpdateOrderStatusResult(null);
    }

    public static class Params {
    }
}
