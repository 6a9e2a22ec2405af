/*
 * Requests a driver payments report between the from and to strings and returns the sent request's
 * id. The reply hides progress, lets the base toast any error, and posts the list with this
 * reply's id when a list is present.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.network.models.WS_ReportDriverPayments;

public class WSReportPayments extends WSMessage {
    public static int request(String from, String to) {
        return ServiceLocator.getWebSocket().sendRequest(new WSReportPayments$Request(from, to)).id;
    }

    @SerializedName("result")
    List<WS_ReportDriverPayments> result;

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();

        super.handle();
        if (result != null) {
            HiveBus.postBusReportPaymentCome(result, id);
        }
    }
}
