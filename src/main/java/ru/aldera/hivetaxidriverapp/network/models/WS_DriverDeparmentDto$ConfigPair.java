/*
 * One named setting whose value is kept as an untyped Object parsed by Gson.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

public class WS_DriverDeparmentDto$ConfigPair {
    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public Object value;
}
