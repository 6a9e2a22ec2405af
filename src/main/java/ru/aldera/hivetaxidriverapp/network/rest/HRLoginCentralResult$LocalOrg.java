/*
 * One organization in a central login result: its id, name and list of connection entries, read by
 * Gson, plus a final reference to the enclosing response.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HRLoginCentralResult$LocalOrg {
    @SerializedName("connections")
    public ArrayList<HRLoginCentralResult$LocalOrg$Connections> connections;

    @SerializedName("id")
    public Long id;

    @SerializedName("name")
    public String name;

    final HRLoginCentralResult parent;

    public HRLoginCentralResult$LocalOrg(HRLoginCentralResult parent) {
        this.parent = parent;
    }
}
