/*
 * Order as received from the server and mapped by Gson, carrying the client, route, tariff,
 * parameters, notification states and action history. Two helpers derive numbers from nullable
 * fields, substituting fixed values when data is missing.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WS_Order {
    @SerializedName("id")
    public long id;
    @SerializedName("client")
    public WS_Client client;
    @SerializedName("route")
    public WS_Route route;
    @SerializedName("driverTariff")
    public WS_Order$DriverTariff driverTariff;
    @SerializedName("parameters")
    public WS_OrderParameters parameters;
    @SerializedName("messageState")
    public WS_NotificationStatus messageState;
    @SerializedName("callState")
    public WS_NotificationStatus callState;
    @SerializedName("history")
    public ArrayList<WS_OrderAction> history;
    @SerializedName("preorder")
    public Boolean preorder;
    @SerializedName("time")
    public String time;
    @SerializedName("driverConfirmPreorderMinutes")
    public Long driverConfirmPreorderMinutes;
    @SerializedName("driverBeginConfirmPreorderMinutes")
    public Long driverBeginConfirmPreorderMinutes;
    @SerializedName("driverCost")
    public Float driverCost;
    @SerializedName("status")
    public Integer status;
    @SerializedName("paymentType")
    public String paymentType;
    @SerializedName("departmentId")
    public Long departmentId;
    @SerializedName("distance")
    public Float distance;
    @SerializedName("lastChangeStatusDt")
    public String lastChangeStatusDt;
    @SerializedName("indicateDt")
    public String indicateDt;

    /**
     * Not annotated, so Gson reads it from the key "contact".
     */
    public WS_Contact contact;

    /**
     * Takes the check total from parameters and casts it to int, which drops the fraction, e.g.
     * 349.9 gives 349; a missing link anywhere in the chain gives 0.
     */
    public int getServerCost() {
        if (parameters != null && parameters.check != null && parameters.check.total != null)
            return (int)parameters.check.total.floatValue();
        else
            return 0;
    }

    /**
     * Divides distance by 1000, e.g. 2500 gives 2.5; a missing distance gives the large value
     * 1000000 instead.
     */
    public float getDistanceToStart() {
        return distance != null ? distance / 1000.0f : 1000000.0f;
    }
}
