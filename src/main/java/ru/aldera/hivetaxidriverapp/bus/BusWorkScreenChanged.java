/*
 * Screen-change event whose position is an index into the navigation drawer's items.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the work screen shown changed; position is the navigation drawer's item.
 */
public class BusWorkScreenChanged {
    public int position;

    public BusWorkScreenChanged(int position) {
        this.position = position;
    }
}
