package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the server accepted the late-arrival report.
 */
public class BusOrderLateArrival {
}
