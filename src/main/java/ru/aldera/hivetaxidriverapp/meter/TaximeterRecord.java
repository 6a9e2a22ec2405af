/*
 * Persisted descriptor of a registered meter: the tariff type name and its JSON, which loadAll
 * reads back to rebuild the tariff and then the meter.
 */
package ru.aldera.hivetaxidriverapp.meter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TaximeterRecord {
    @SerializedName("a")
    String tariffType;
    @SerializedName("b")
    String tariffJson;

    public TaximeterRecord(TariffBase tariffBase) {
        tariffType = tariffBase.getTypeName();
        tariffJson = new Gson().toJson(tariffBase);
    }

    public static TaximeterRecord fromJson2(String json) {
        return new Gson().fromJson(json, TaximeterRecord.class);
    }
}
