/*
 * Wraps a single integer status code, which reads 0 when the key is absent.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * State of the call or SMS that tells the client about the order.
 */
public class WS_NotificationStatus {
    @SerializedName("status")
    public int status;
}
