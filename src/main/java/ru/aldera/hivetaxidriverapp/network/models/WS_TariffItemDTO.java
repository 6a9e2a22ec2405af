/*
 * Gson target for one tariff item, serializable with its parent tariff.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One priced item of a tariff, by its type (the WS_TariffCheck.DETAIL_ ids: 1 minimal order,
 * 4 distance, 5 time, 6 idle): a fixed price, or price steps by threshold (km or minutes).
 */
public class WS_TariffItemDTO implements Serializable {
    @SerializedName("typeId")
    public int typeId;

    /**
     * Null when the item has no fixed price; WS_TariffDTO.getCostIdle then yields 0.
     */
    @SerializedName("fixed")
    public Float fixed;

    @SerializedName("intervals")
    public WS_TariffItemDTO$Threshold[] intervals;
}
