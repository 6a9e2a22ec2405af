package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the address editor opens its map.
 */
public class BusShowFMapAddEditAdress {
}
