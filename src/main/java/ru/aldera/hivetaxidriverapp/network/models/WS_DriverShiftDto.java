/*
 * Shift record linking a car id and a department id with an integer status code.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

public class WS_DriverShiftDto {
    @SerializedName("carId")
    public long carId;
    @SerializedName("depId")
    public long depId;
    @SerializedName("status")
    public int status;
}
