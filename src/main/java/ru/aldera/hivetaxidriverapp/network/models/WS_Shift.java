/*
 * Shift data read from the server; ids are longs and the status is an int, each 0 when its key is
 * missing.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A shift that began: its department, car and status.
 */
public class WS_Shift {
    @SerializedName("carId")
    public long carId;
    @SerializedName("departmentId")
    public long departmentId;
    @SerializedName("statusId")
    public int statusId;
}
