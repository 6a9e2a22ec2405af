/*
 * Builds the Payment.transferNew request, which names the recipient by callsign and gives an
 * amount; WSPaymentTransferNew parses the reply.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

public class WSPaymentTransferNew$Request extends WSRequest {
    public static class RParams extends Params {
        @SerializedName("callsign")
        public long callsign;
        /**
         * A float, so sums are sent as binary fractions; a value such as 0.1 is not held exactly.
         */
        @SerializedName("sum")
        public float sum;
    }

    public WSPaymentTransferNew$Request(long callsign, float sum) {
        super("Payment.transferNew");
        RParams p = new RParams();
        p.callsign = callsign;
        p.sum = sum;
        params = p;
    }

    @Override
    public Class getHandlerClass() {
        return WSPaymentTransferNew.class;
    }
}
