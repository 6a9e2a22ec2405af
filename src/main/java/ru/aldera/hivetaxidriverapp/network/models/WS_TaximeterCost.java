/*
 * The cost parts are read as BigDecimal, so sums keep the decimal digits the server sent.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * What the taximeter counted: the minimum fare, the time part (units as ISO-8601 duration) and the distance part (units in metres).
 */
public class WS_TaximeterCost {
    @SerializedName("minCost")
    public BigDecimal minCost;
    @SerializedName("durationCost")
    public BigDecimal durationCost;
    /**
     * Left as text; an ISO-8601 duration such as PT5M needs parsing before it is used.
     */
    @SerializedName("durationUnits")
    public String durationUnits;
    @SerializedName("distanceCost")
    public BigDecimal distanceCost;
    @SerializedName("distanceUnits")
    public int distanceUnits;
}
