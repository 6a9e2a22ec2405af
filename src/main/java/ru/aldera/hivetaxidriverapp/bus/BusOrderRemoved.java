/*
 * Removal event naming the order id, the list it left and whether the driver asked to finish it.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: an order left an OrderCache list (channel); finishRequested when the driver finished it.
 */
public class BusOrderRemoved {
    public long orderId;
    public boolean finishRequested;
    /**
     * Uses the same numbering as the OrderCache lists.
     */
    public int channel;

    public BusOrderRemoved(long orderId, boolean finishRequested, int channel) {
        this.orderId = orderId;
        this.finishRequested = finishRequested;
        this.channel = channel;
    }
}
