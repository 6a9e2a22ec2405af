/*
 * Navigation request for a radar order; only the id travels with the event.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: show this free order found by the radar.
 */
public class BusWishShowOrderRadar {
    public long orderId;

    public BusWishShowOrderRadar(long orderId) {
        this.orderId = orderId;
    }
}
