/*
 * Builds the Payment.details request; the payment id goes out in WSIdParams, the same shape order
 * ids use.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSPaymentDetails$Request extends WSRequest {
    public WSPaymentDetails$Request(long paymentId) {
        super("Payment.details");
        params = new WSIdParams(paymentId);
    }

    @Override
    public Class getHandlerClass() {
        return WSPaymentDetails.class;
    }
}
