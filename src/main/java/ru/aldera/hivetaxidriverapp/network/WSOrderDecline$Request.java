/*
 * Builds the Order.decline request; its params carry only the order id, through the shared
 * WSIdParams shape.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSOrderDecline$Request extends WSRequest {
    public WSOrderDecline$Request(long orderId) {
        super("Order.decline");
        params = new WSIdParams(orderId);
    }

    @Override
    public Class getHandlerClass() {
        return WSOrderDecline.class;
    }
}
