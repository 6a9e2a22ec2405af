/*
 * The status id is an int and the date is raw text, left unparsed.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an order's history: the status it moved to and when.
 */
public class WS_OrderAction {
    @SerializedName("id")
    public int id;
    @SerializedName("date")
    public String date;
}
