package ru.aldera.hivetaxidriverapp.meter;

import com.google.gson.annotations.SerializedName;

public class TariffClassic extends TariffBase {
    @SerializedName("a4")
    public float rateC;
    @SerializedName("a2")
    public float rateA;
    @SerializedName("a7")
    public float rateB;
    @SerializedName("a10")
    public int roundingB;
    @SerializedName("a11")
    public int roundingC;
    @SerializedName("a9")
    public int roundingA;
    @SerializedName("a3")
    public int zoneCountB;
    @SerializedName("a1")
    public int zoneCountA;
    @SerializedName("a13")
    public FareTable zonesB;
    @SerializedName("a12")
    public FareTable zonesA;
    @SerializedName("a6")
    public Float minFixedB;
    @SerializedName("a5")
    public Float minFixedA;
    @SerializedName("a8")
    public int limitA;
    @SerializedName("a14")
    public Long tariffId;

    public TariffClassic() {
        this.kindId = Integer.valueOf(2);
    }

    /**
     * FareTable references are shared with the source, not copied. minFixedA and minFixedB are not
     * carried over. A null title becomes "".
     */
    public TariffClassic(TariffClassic tariffClassic) {
        this.title = tariffClassic.title != null ? new String(tariffClassic.title) : "";
        this.typeCode = tariffClassic.typeCode;
        this.zoneCountA = tariffClassic.zoneCountA;
        this.rateA = tariffClassic.rateA;
        this.zoneCountB = tariffClassic.zoneCountB;
        this.zonesA = tariffClassic.zonesA;
        this.zonesB = tariffClassic.zonesB;
        this.rateB = tariffClassic.rateB;
        this.roundingA = tariffClassic.roundingA;
        this.roundingB = tariffClassic.roundingB;
        this.roundingC = tariffClassic.roundingC;
        this.rateC = tariffClassic.rateC;
        this.limitA = tariffClassic.limitA;
        this.kindId = tariffClassic.kindId;
        this.tariffId = tariffClassic.tariffId;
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
     * Changes this object in place. When kindId or zonesA is missing, fare tables are built from
     * the minFixed values and those values are cleared. Once zonesA is set, later calls do
     * nothing.
     */
    public final TariffBase normalize() {
        if (this.kindId == null || this.zonesA == null) {
            this.kindId = Integer.valueOf(2);
            this.zonesA = new FareTable(this.minFixedA);
            this.zonesB = new FareTable(this.minFixedB);
            this.minFixedA = null;
            this.minFixedB = null;
        }
        return this;
    }

    public final long getTariffId() {
        // A missing tariffId reads as 0.
        return this.tariffId != null ? this.tariffId.longValue() : 0;
    }
}
