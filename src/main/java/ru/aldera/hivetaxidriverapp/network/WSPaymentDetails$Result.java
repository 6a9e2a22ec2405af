/*
 * Reply body of Payment.details: the order tied to a payment, under the key order.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.network.models.WS_Order;

class WSPaymentDetails$Result {
    @SerializedName("order")
    WS_Order order;
}
