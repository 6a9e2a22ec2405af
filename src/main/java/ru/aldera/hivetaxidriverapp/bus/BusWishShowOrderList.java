/*
 * Navigation request event: the integer orderType picks the tab to show.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: show the order list tab of this type.
 */
public class BusWishShowOrderList {
    public int orderType;

    public BusWishShowOrderList(int orderType) {
        this.orderType = orderType;
    }
}
