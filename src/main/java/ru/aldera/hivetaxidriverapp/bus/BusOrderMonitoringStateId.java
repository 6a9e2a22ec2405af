/*
 * Bus event that carries one order id, posted by HiveBus.postBusOrderMonitoringStateId.
 */
package ru.aldera.hivetaxidriverapp.bus;

public class BusOrderMonitoringStateId {
    public long orderId;
    public BusOrderMonitoringStateId(long orderId) {
        this.orderId = orderId;
    }
}
