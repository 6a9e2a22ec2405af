/*
 * Stores an offered order with type 3 through updateOrder, attaches the offer id and a deadline
 * derived from ttl, then starts ActivityWork to show the offer. If updateOrder returns null,
 * nothing else happens.
 */
package ru.aldera.hivetaxidriverapp.network.methods;

import android.content.Intent;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.network.WSMessage;
import ru.aldera.hivetaxidriverapp.network.models.WS_Order;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

public class WSMethodOrderOffer extends WSMessage {

    @SerializedName("params")
    Params params;

    @Override
    public void handle() {
        super.handle();

        // The type value 3 is passed to updateOrder as is; the order-list handler uses 0 to 2.
        final OrderState order = ServiceLocator.getDataStore().orders.updateOrder(params.order, 3);
        if (order != null) {
            order.offerId = params.offerId;
            // ttl becomes an absolute deadline in millis. offerDuration holds the millis left: with
            // a deadline of 1,000,030,000 and a current time of 1,000,000,000 it is 30,000.
            final long now = ServiceLocator.getDataStore().config.getTimeAfter(params.ttl).getMillis();
            order.offerDeadline = now;
            order.offerDuration = (int)(now - ServiceLocator.getDataStore().config.getMillisSinceSync());

            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application
            // context. CLEAR_TOP drops any activities above an existing ActivityWork, so the
            // SHOW_OFFER_ORDER intent with its orderId extra reaches it on top.
            Intent showOfferIntent = new Intent(App.instance, ActivityWork.class);
            showOfferIntent.setAction("SHOW_OFFER_ORDER");
            showOfferIntent.putExtra("orderId", order.id);
            showOfferIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showOfferIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.instance.startActivity(showOfferIntent);
        }
    }

    public static class Params {
        @SerializedName("order")
        public WS_Order order;
        @SerializedName("offerId")
        public String offerId;
        @SerializedName("ttl")
        public int ttl;
    }
}
