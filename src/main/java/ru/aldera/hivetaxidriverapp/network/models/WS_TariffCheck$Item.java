/*
 * One check line; value is always present as a float, while units and optional are boxed and read
 * null when the reply leaves them out.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a tariff check; id is one of the WS_TariffCheck.DETAIL_ values.
 */
public class WS_TariffCheck$Item implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public float value;
    @SerializedName("units")
    public Float units;
    @SerializedName("optional")
    public Boolean optional;
}
