/*
 * One row of the payments report; Gson fills only the annotated fields.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * One payment of the driver's account report.
 */
public class WS_ReportDriverPayments {
    @SerializedName("id")
    public long id;
    @SerializedName("acronym")
    public String acronym;
    @SerializedName("dt")
    public String dt;
    @SerializedName("name")
    public String name;
    @SerializedName("sum")
    public float sum;

    /**
     * The order behind the payment, fetched on demand; not part of the server's JSON.
     */
    public transient WS_Order order;
    /**
     * Transient like order, so Gson neither reads nor writes it; it is a flag kept on the row
     * outside the JSON.
     */
    public transient boolean orderRequested;
}
