package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the right-hand option drawer redraws itself.
 */
public class BusUpdateOptionDrawer {
}
