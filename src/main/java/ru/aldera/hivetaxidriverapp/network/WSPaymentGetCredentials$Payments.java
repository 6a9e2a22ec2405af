/*
 * Holds part of the reply to Payment.getCredentials, which Gson fills from the keys values and
 * orgId.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The wallet accounts (phone numbers) the driver may top up from, and the organization paid.
 */
public class WSPaymentGetCredentials$Payments {
    /**
     * Each entry is one account as text; the list is null when the key is missing.
     */
    @SerializedName("values")
    public ArrayList<String> values;
    @SerializedName("orgId")
    public long orgId;
}
