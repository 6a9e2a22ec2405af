/*
 * Bus event that carries a single int named item, posted by HiveBus.postBusCurrentItem.
 */
package ru.aldera.hivetaxidriverapp.bus;

public class BusCurrentItem {
    public int item;

    public BusCurrentItem(int item) {
        this.item = item;
    }
}
