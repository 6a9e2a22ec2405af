/*
 * Builds the Order.tryApply request; unlike the similar id-only calls, it uses its own
 * WSOrderTryApply$Request$RParams.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSOrderTryApply$Request extends WSRequest {
    public WSOrderTryApply$Request(long orderId) {
        super("Order.tryApply");
        params = new WSOrderTryApply$Request$RParams(orderId);
    }

    @Override
    public Class getHandlerClass() {
        return WSOrderTryApply.class;
    }
}
