/*
 * Accumulates one tariff condition's distance, times and costs for a Ride. The initializer sets
 * every BigDecimal total to ZERO, so they are non-null both for totals made by Ride.segmentFor and
 * for Gson-parsed ones missing those keys.
 */
package ru.aldera.hivetaxidriverapp.meter;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public final class SegmentTotals {
    @SerializedName("a")
    public long conditionId;
    @SerializedName("b")
    public float distance;
    @SerializedName("c")
    public long timeMillis;
    @SerializedName("g")
    public BigDecimal fareTotal;
    @SerializedName("h")
    public BigDecimal distanceTotal;
    @SerializedName("i")
    public BigDecimal timeTotal;
    @SerializedName("e")
    public float distanceCost;
    @SerializedName("d")
    public float timeCost;
    @SerializedName("f")
    public long elapsedMillis;
    @SerializedName("j")
    public BigDecimal serviceTotal;
    @SerializedName("k")
    public BigDecimal distanceUnits;
    @SerializedName("l")
    public BigDecimal timeUnits;

    {
        this.fareTotal = BigDecimal.ZERO;
        this.distanceTotal = BigDecimal.ZERO;
        this.timeTotal = BigDecimal.ZERO;
        this.serviceTotal = BigDecimal.ZERO;
        this.distanceUnits = BigDecimal.ZERO;
        this.timeUnits = BigDecimal.ZERO;
    }
}
