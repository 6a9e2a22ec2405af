/*
 * Wraps the parsed transfer answer for bus subscribers; the constructor passes the result object
 * through unchanged.
 */
package ru.aldera.hivetaxidriverapp.bus;

import ru.aldera.hivetaxidriverapp.network.WSPaymentTransferNew$Result;

/**
 * Bus event: the server's answer to a new money transfer.
 */
public class BusPaymentTransferNewCome {
    public WSPaymentTransferNew$Result result;

    public BusPaymentTransferNewCome(WSPaymentTransferNew$Result result) {
        this.result = result;
    }
}
