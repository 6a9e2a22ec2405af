/*
 * Event that carries the nearest-address result to bus subscribers; the constructor stores the
 * list by reference and does not copy it.
 */
package ru.aldera.hivetaxidriverapp.bus;

import java.util.List;

import ru.aldera.hivetaxidriverapp.network.models.WS_Address;

/**
 * Bus event: the addresses nearest to a point, from the server.
 */
public class BusAddressFindNearest {
    public List<WS_Address> result;

    public BusAddressFindNearest(List<WS_Address> result) {
        this.result = result;
    }
}
