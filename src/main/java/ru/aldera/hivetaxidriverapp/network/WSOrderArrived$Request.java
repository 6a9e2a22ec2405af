/*
 * Order.arrived request: the method name goes to the base class and the order id goes into
 * WSIdParams.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSOrderArrived$Request extends WSRequest {
    public WSOrderArrived$Request(long orderId) {
        super("Order.arrived");
        params = new WSIdParams(orderId);
    }

    @Override
    public Class getHandlerClass() {
        // Names the class that handles this request's answer.
        return WSOrderArrived.class;
    }
}
