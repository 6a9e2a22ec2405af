/*
 * Car option sent by the server and parsed by Gson: id and name identify it, and state and mutable
 * are plain booleans that read false when absent.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A car option the driver may switch on or off when mutable.
 */
public class WS_CarOption {
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("state")
    public boolean state;
    @SerializedName("mutable")
    public boolean mutable;
}
