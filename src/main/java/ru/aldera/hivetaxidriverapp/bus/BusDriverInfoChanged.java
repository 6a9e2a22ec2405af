package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the driver's data in DriverState (shift, department, cars) changed.
 */
public class BusDriverInfoChanged {
}
