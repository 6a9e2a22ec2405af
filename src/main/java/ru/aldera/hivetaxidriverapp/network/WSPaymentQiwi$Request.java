/*
 * Builds the Payment.qiwi request from an account and a sum, both sent as JSON strings.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

public class WSPaymentQiwi$Request extends WSRequest {
    public static class RParams extends Params {
        @SerializedName("account")
        public String account;
        @SerializedName("sum")
        public String sum;
    }

    /**
     * The sum is passed as text, so the caller's formatting reaches the server unchanged.
     */
    public WSPaymentQiwi$Request(String account, String sum) {
        super("Payment.qiwi");
        RParams p = new RParams();
        p.account = account;
        p.sum = sum;
        params = p;
    }

    @Override
    public Class getHandlerClass() {
        return WSPaymentQiwi.class;
    }
}
