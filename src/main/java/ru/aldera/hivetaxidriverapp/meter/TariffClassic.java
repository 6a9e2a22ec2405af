/*
 * Classic tariff that Gson deserializes: minimum cost, thresholds, rounding settings, and
 * per-distance and per-time fare tables. TariffSegment reads zoneCountA, zoneCountB, rateA,
 * roundingA, speedLimitKmh and the fare tables to decide what part of each step is charged and at
 * what fare. normalize builds missing fare tables from the single minFixed values.
 */
package ru.aldera.hivetaxidriverapp.meter;

import com.google.gson.annotations.SerializedName;

public class TariffClassic extends TariffBase {
    @SerializedName("a4")
    public float minCost;
    @SerializedName("a2")
    public float rateA;
    @SerializedName("a7")
    public float idleCostPerMinute;
    @SerializedName("a10")
    public int roundingB;
    @SerializedName("a11")
    public int speedLimitKmh;
    @SerializedName("a9")
    public int roundingA;
    @SerializedName("a3")
    public int zoneCountB;
    @SerializedName("a1")
    public int zoneCountA;
    @SerializedName("a13")
    public FareTable timeFares;
    @SerializedName("a12")
    public FareTable distanceFares;
    @SerializedName("a6")
    public Float minFixedB;
    @SerializedName("a5")
    public Float minFixedA;
    @SerializedName("a8")
    public int limitA;
    @SerializedName("a14")
    public Long conditionId;

    public TariffClassic() {
        // New instances default kindId to 2, the same value normalize sets.
        this.kindId = Integer.valueOf(2);
    }

    public TariffClassic(TariffClassic tariffClassic) {
        // A null title becomes an empty string; the FareTable objects are shared rather than
        // copied, and minFixedA and minFixedB are left null.
        this.title = tariffClassic.title != null ? new String(tariffClassic.title) : "";
        this.typeCode = tariffClassic.typeCode;
        this.zoneCountA = tariffClassic.zoneCountA;
        this.rateA = tariffClassic.rateA;
        this.zoneCountB = tariffClassic.zoneCountB;
        this.distanceFares = tariffClassic.distanceFares;
        this.timeFares = tariffClassic.timeFares;
        this.idleCostPerMinute = tariffClassic.idleCostPerMinute;
        this.roundingA = tariffClassic.roundingA;
        this.roundingB = tariffClassic.roundingB;
        this.speedLimitKmh = tariffClassic.speedLimitKmh;
        this.minCost = tariffClassic.minCost;
        this.limitA = tariffClassic.limitA;
        this.kindId = tariffClassic.kindId;
        this.conditionId = tariffClassic.conditionId;
    }

    @Override
    public final Taximeter2 toState() {
        return new ClassicTaximeter(this);
    }

    @Override
    public final String getTypeName() {
        return "classic";
    }

    /**
     * Changes this object in place. When kindId or distanceFares is missing, fare tables are built from
     * the minFixed values and those values are cleared. Once distanceFares is set, later calls do
     * nothing.
     */
    public final TariffBase normalize() {
        if (this.kindId == null || this.distanceFares == null) {
            this.kindId = Integer.valueOf(2);
            // This also runs when only kindId is null, and then replaces existing fare tables with
            // ones built from minFixedA and minFixedB as they stand.
            this.distanceFares = new FareTable(this.minFixedA);
            this.timeFares = new FareTable(this.minFixedB);
            this.minFixedA = null;
            this.minFixedB = null;
        }
        return this;
    }

    public final long getTariffId() {
        // 0 when no condition id is set.
        return this.conditionId != null ? this.conditionId.longValue() : 0;
    }
}
