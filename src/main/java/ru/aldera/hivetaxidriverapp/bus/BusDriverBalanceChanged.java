package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the driver's balance in DriverState changed.
 */
public class BusDriverBalanceChanged {
}
