/*
 * Builds the Order.tariffForTaximeter request for one order id; getHandlerClass names
 * WSOrderTariffForTaximeter as the parser of the reply.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSOrderTariffForTaximeter$Request extends WSRequest {
    public WSOrderTariffForTaximeter$Request(long orderId) {
        super("Order.tariffForTaximeter");
        params = new WSIdParams(orderId);
    }

    @Override
    public Class getHandlerClass() {
        return WSOrderTariffForTaximeter.class;
    }
}
