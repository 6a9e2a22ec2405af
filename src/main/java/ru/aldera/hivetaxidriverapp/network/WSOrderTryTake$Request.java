/*
 * Builds the Order.tryTake request, which sends only the order id wrapped in WSIdParams.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSOrderTryTake$Request extends WSRequest {
    public WSOrderTryTake$Request(long orderId) {
        super("Order.tryTake");
        params = new WSIdParams(orderId);
    }

    @Override
    public Class getHandlerClass() {
        return WSOrderTryTake.class;
    }
}
