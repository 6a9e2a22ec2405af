/*
 * Payment-details event; subscribers match requestId against their own request and must handle a
 * null order.
 */
package ru.aldera.hivetaxidriverapp.bus;

import ru.aldera.hivetaxidriverapp.network.models.WS_Order;

/**
 * Bus event: the order behind a payment came (null when the server had none); requestId is the request it answers.
 */
public class BusPaymentDetailsCome {
    public WS_Order order;
    public long requestId;

    public BusPaymentDetailsCome(WS_Order order, long requestId) {
        this.order = order;
        this.requestId = requestId;
    }
}
