/*
 * Sends an edited route for an order. A successful reply hides progress and shows the route_memory
 * string resource as a toast, and an error reply gets the base toast instead.
 */
package ru.aldera.hivetaxidriverapp.network;

import java.util.List;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.models.WS_Address;

public class WSOrderEditRoute extends WSMessage {
    /**
     * Holds the id passed to the latest request() and starts at 0.
     */
    static long requestedOrderId = 0;

    static public void request(long idParam, List<WS_Address> route) {
        requestedOrderId = idParam;
        ServiceLocator.getWebSocket().sendRequest(new WSOrderEditRoute$Request(idParam, route));
    }

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();
        if (error == null) {
            HiveBus.postBusShowToast(ServiceLocator.getAppContext().getString(R.string.route_memory));
        }
        else {
            new StringBuilder("error=").append(error.code).append(" ").append(error.message);
        }
    }
}
