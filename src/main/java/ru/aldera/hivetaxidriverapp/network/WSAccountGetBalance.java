/*
 * Requests the account balance over the web socket. When the reply carries a result, it stores the
 * value in the data store and posts a balance-changed bus event.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSAccountGetBalance extends WSMessage {

    @SerializedName("result")
    Float result;

    /**
     * Only sends the request. The balance is updated later, in handle.
     */
    public static void request() {
        ServiceLocator.getWebSocket().sendRequest(new WSAccountGetBalance.Request());
    }

    @Override
    public void handle() {
        super.handle();

        // A null result leaves the stored balance unchanged and posts nothing.
        if (result != null) {
            // The value is stored before posting so that subscribers reading the data store see
            // the new balance.
            ServiceLocator.getDataStore().balance = result;
            HiveBus.postBusDriverBalanceChanged();
        }
    }

    //region Classes
    public static class Request extends WSRequest {
        public Request() {
            super("Account.getBalance");
        }

        @Override
        public Class getHandlerClass() {
            return WSAccountGetBalance.class;
        }
    }
    //endregion
}
