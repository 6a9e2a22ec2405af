/*
 * Builds the Report.payments request for the period given by from and to.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

public class WSReportPayments$Request extends WSRequest {
    public static class RParams extends Params {
        @SerializedName("from")
        public String from;
        @SerializedName("to")
        public String to;
    }

    /**
     * Both bounds pass through as strings, so their date format must already match what the server
     * expects.
     */
    public WSReportPayments$Request(String from, String to) {
        super("Report.payments");
        RParams p = new RParams();
        p.from = from;
        p.to = to;
        params = p;
    }

    @Override
    public Class getHandlerClass() {
        return WSReportPayments.class;
    }
}
