/*
 * Requests the history of one order by id. request(orderId) sends a getOrderHistory Request whose
 * params carry the id under "id". The connector parses the reply as WSGetOrderHistory through the
 * request id, and handle() does only what WSMessage.handle does, since this class declares no
 * result field to read.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

/**
 * Response to the order history request.
 */
public class WSGetOrderHistory extends WSMessage {

    static public void request(long orderId) {
        ServiceLocator.getWebSocket().sendRequest(new Request(orderId));
    }

    @Override
    public void handle() {
        super.handle();
    }

    //region Classes
    public static class Request extends WSRequest {
        public static class GetOrderHistoryParams extends Params {

            @SerializedName("id")
            long id;

            public GetOrderHistoryParams(long orderId) {
                id = orderId;
            }
        }

        public Request(long orderId) {
            super("getOrderHistory");
            params = new GetOrderHistoryParams(orderId);
        }

        @Override
        public Class getHandlerClass() {
            return WSGetOrderHistory.class;
        }
    }
    //endregion
}
