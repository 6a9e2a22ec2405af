/*
 * Money and options of an order; the boxed fields stay null when the reply omits them, while cost
 * is a primitive and reads 0 instead.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

public class WS_OrderParameters {
    @SerializedName("cost")
    public float cost;
    @SerializedName("comment")
    public String comment;
    /**
     * Null means no correction came, which differs from an explicit 0.
     */
    @SerializedName("costCorrection")
    public Float costCorrection;
    @SerializedName("check")
    public WS_TariffCheck check;
    @SerializedName("enabledVoiceNotification")
    public Boolean enabledVoiceNotification;
    @SerializedName("enabledSmsNotification")
    public Boolean enabledSmsNotification;
    @SerializedName("tariff")
    public WS_Tariff tariff;
    @SerializedName("payWithBonuses")
    public Float payWithBonuses;
}
