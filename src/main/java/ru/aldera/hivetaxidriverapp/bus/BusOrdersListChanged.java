package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the order lists in OrderCache changed.
 */
public class BusOrdersListChanged {
}
