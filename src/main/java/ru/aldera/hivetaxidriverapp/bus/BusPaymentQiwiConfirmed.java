package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the server accepted a QIWI payment.
 */
public class BusPaymentQiwiConfirmed {
}
