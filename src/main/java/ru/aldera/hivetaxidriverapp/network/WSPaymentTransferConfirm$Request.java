/*
 * Builds the Payment.transferConfirm request; its transferId is the one a
 * WSPaymentTransferNew$Result carries.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

public class WSPaymentTransferConfirm$Request extends WSRequest {
    public static class RParams extends Params {
        /**
         * Kept as the server's string and never parsed, so any id format passes through unchanged.
         */
        @SerializedName("transferId")
        public String transferId;
    }

    public WSPaymentTransferConfirm$Request(String transferId) {
        super("Payment.transferConfirm");
        RParams p = new RParams();
        p.transferId = transferId;
        params = p;
    }

    @Override
    public Class getHandlerClass() {
        return WSPaymentTransferConfirm.class;
    }
}
