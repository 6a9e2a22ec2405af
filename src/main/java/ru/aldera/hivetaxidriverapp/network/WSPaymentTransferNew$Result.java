/*
 * Reply shape of a new transfer, with the recipient nested as its own object of name and callsign.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

/**
 * A transfer waiting for the driver's confirmation: who gets it, how much, and the id to confirm.
 */
public class WSPaymentTransferNew$Result {
    @SerializedName("recipient")
    public Recipient recipient;
    /**
     * Boxed, so it is null rather than 0 when the reply lacks the key.
     */
    @SerializedName("amount")
    public Float amount;
    @SerializedName("transferId")
    public String transferId;

    public static class Recipient {
        @SerializedName("name")
        public String name;
        @SerializedName("callsign")
        public long callsign;
    }
}
