/*
 * Request event to open one order, given by its id together with the list type it belongs to.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: show this order; orderType is its OrderCache list (3 = the offer slot).
 */
public class BusWishShowOrder {
    public long orderId;
    public int orderType;

    public BusWishShowOrder(long orderId, int orderType) {
        this.orderId = orderId;
        this.orderType = orderType;
    }
}
