/*
 * Builds the Order.underway request for one order; its params are the shared id-only WSIdParams.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSOrderUnderway$Request extends WSRequest {
    public WSOrderUnderway$Request(long orderId) {
        super("Order.underway");
        params = new WSIdParams(orderId);
    }

    @Override
    public Class getHandlerClass() {
        return WSOrderUnderway.class;
    }
}
