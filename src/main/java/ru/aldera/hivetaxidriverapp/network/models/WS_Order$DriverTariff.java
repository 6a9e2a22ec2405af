/*
 * Part of an order's data; all three fields are boxed, so a missing key reads as null, not as 0 or
 * false.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * The driver's share of an order: a fixed sum or a percent; undefined when neither is set.
 */
public class WS_Order$DriverTariff {
    @SerializedName("fixed")
    public Float fixed;
    @SerializedName("percent")
    public Float percent;
    @SerializedName("undefined")
    public Boolean undefined;
}
