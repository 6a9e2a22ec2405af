/*
 * Filled by parsing the WS_AddressPoint.info text; each field stays null when its key is missing.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Porch, flat and comment, kept as JSON text in WS_AddressPoint.info.
 */
public class WS_AddressPoint$Info {
    @SerializedName("porch")
    public String porch;
    @SerializedName("flat")
    public String flat;
    @SerializedName("comment")
    public String comment;
}
