/*
 * Event that passes the parsed WSPaymentGetCredentials$Payments answer to subscribers unchanged
 * and by reference.
 */
package ru.aldera.hivetaxidriverapp.bus;

import ru.aldera.hivetaxidriverapp.network.WSPaymentGetCredentials$Payments;

/**
 * Bus event: the QIWI payment credentials came.
 */
public class PaymentCredentialsCome {
    public WSPaymentGetCredentials$Payments payments;

    public PaymentCredentialsCome(WSPaymentGetCredentials$Payments payments) {
        this.payments = payments;
    }
}
