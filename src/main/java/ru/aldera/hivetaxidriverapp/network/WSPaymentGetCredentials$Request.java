/*
 * Builds the Payment.getCredentials request, which takes no arguments; params stays null.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSPaymentGetCredentials$Request extends WSRequest {
    public WSPaymentGetCredentials$Request() {
        super("Payment.getCredentials");
    }

    @Override
    public Class getHandlerClass() {
        return WSPaymentGetCredentials.class;
    }
}
