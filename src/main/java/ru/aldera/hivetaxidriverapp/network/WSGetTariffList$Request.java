/*
 * Builds the getTariffList request with withItems always set to true and departmentId left null,
 * and returns WSGetTariffList as the class paired with this request for its reply.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSGetTariffList$Request extends WSRequest {
    public WSGetTariffList$Request() {
        super("getTariffList");

        params = new WSGetTariffList$Request$GetTariffListParams();
        WSGetTariffList$Request$GetTariffListParams getTariffListParams = (WSGetTariffList$Request$GetTariffListParams) params;
        getTariffListParams.withItems = true;
    }

    @Override
    public Class getHandlerClass() {
        return WSGetTariffList.class;
    }
}
