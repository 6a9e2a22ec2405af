/*
 * Filled by parsing the text in WS_AddressPoint.name, not straight from the reply; every part is
 * an optional string, null when absent.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * The house number parts kept as JSON text in WS_AddressPoint.name.
 */
public class WS_AddressPoint$HouseName {
    @SerializedName("viewHouse")
    public String viewHouse;
    @SerializedName("house")
    public String house;
    @SerializedName("housing")
    public String housing;
    @SerializedName("building")
    public String building;
    @SerializedName("lit")
    public String lit;
}
