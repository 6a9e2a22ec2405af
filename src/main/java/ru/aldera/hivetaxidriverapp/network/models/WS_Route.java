/*
 * A route reply parsed by Gson: the address list and its length as a double, 0 when absent.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The order's addresses, from the start point on, and the route length.
 */
public class WS_Route {
    @SerializedName("route")
    public List<WS_Address> route;
    @SerializedName("distance")
    public double distance;
}
