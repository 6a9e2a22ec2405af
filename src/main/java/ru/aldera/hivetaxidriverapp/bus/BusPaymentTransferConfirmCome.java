package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the server confirmed a money transfer.
 */
public class BusPaymentTransferConfirmCome {
}
