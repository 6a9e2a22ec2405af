/*
 * Starts a transfer of a sum to a callsign. The reply hides progress and, on success, posts the
 * transfer result before the base handles any error toast.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSPaymentTransferNew extends WSMessage {
    public static void request(long callsign, float sum) {
        ServiceLocator.getWebSocket().sendRequest(new WSPaymentTransferNew$Request(callsign, sum));
    }

    @SerializedName("result")
    WSPaymentTransferNew$Result result;

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        if (error == null) {
            HiveBus.postBusPaymentTransferNewCome(result);
        }
        super.handle();
    }
}
