/*
 * Follows the same flow as WSConnectWithClient but sends Call.connectWithDispatcher. It passes the
 * first stored contact together with the order id, or shows a toast when no contact is stored. A
 * reply without an error is confirmed with its own toast.
 */
package ru.aldera.hivetaxidriverapp.network;

import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.models.WS_Contact;

public class WSConnectWithDispatcher extends WSMessage {

    public static void request(long orderId) {
        List<WS_Contact> contacts = ServiceLocator.getDataStore().contacts;

        // With no contacts stored, no request is sent and the user sees only the no-contact toast.
        if (contacts == null || contacts.size() == 0) {
            String mess = App.instance.getString(R.string.no_contact_data);
            HiveBus.postBusShowToast(mess);
        } else {
            ServiceLocator.getWebSocket().sendRequest(new Request(contacts.get(0), orderId));
        }
    }

    @Override
    public void handle() {
        super.handle();

        // The success toast text differs from the client variant. An error reply produces no toast
        // here.
        if (error == null) {
            String mess = App.instance.getString(R.string.disp_connection_request_sent);
            HiveBus.postBusShowToast(mess);
        }
    }

    //region Classes
    public static class Request extends WSRequest {
        public Request(WS_Contact contact, long orderId) {
            super("Call.connectWithDispatcher");
            // Reuses the client request's params class, so both calls send orderId and contact
            // under the same keys. They differ only in the method name.
            WSConnectWithClient.Request.ConnectParams p = new WSConnectWithClient.Request.ConnectParams();
            p.orderId = orderId;
            p.contact = contact;
            params = p;
        }

        @Override
        public Class getHandlerClass() {
            return WSConnectWithDispatcher.class;
        }
    }
    //endregion
}
