/*
 * Event carrying a list index that refers to the route list as it is currently shown.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: remove the address at this position from the edited route.
 */
public class BusRemoveItemAddList {
    public int position;

    public BusRemoveItemAddList(int position) {
        this.position = position;
    }
}
