package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the driver's shift status changed.
 */
public class BusShiftStatusChanged {
}
