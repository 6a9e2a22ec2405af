/*
 * Shared fields of a tariff, which Gson reads under short JSON keys; each subclass names its type
 * and creates its taximeter state.
 */
package ru.aldera.hivetaxidriverapp.meter;

import com.google.gson.annotations.SerializedName;

public abstract class TariffBase {
    @SerializedName("a1003")
    public String title;
    @SerializedName("a1002")
    public int typeCode;
    @SerializedName("a1004")
    public Integer kindId;

    public abstract String getTypeName();

    public abstract Taximeter2 toState();
}
