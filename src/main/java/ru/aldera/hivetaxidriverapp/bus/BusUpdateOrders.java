/*
 * Carries a HashSet of order ids, so each changed order appears at most once.
 */
package ru.aldera.hivetaxidriverapp.bus;

import java.util.HashSet;

/**
 * Bus event: the orders with these ids changed.
 */
public class BusUpdateOrders {
    public HashSet<Long> ids;

    public BusUpdateOrders(HashSet<Long> ids) {
        this.ids = ids;
    }
}
