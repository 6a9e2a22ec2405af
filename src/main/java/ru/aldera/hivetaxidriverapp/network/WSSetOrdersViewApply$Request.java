/*
 * Builds the Order.view.apply request, which picks an orders view by name, wrapped in
 * WSSetOrdersViewApply$Request$OrdersViewApply.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSSetOrdersViewApply$Request extends WSRequest {
    public WSSetOrdersViewApply$Request(String name) {
        super("Order.view.apply");
        params = new WSSetOrdersViewApply$Request$OrdersViewApply(name);
    }

    @Override
    public Class getHandlerClass() {
        return WSSetOrdersViewApply.class;
    }
}
