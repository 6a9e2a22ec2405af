/*
 * Gson target for one organization of a login reply.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An organization of the login result, with the servers it can be reached on.
 */
public class HRLoginResult$LocalOrg {
    /**
     * Each entry uses the HRLoginCentralResult$LocalOrg$Connections shape.
     */
    @SerializedName("connections")
    public ArrayList<HRLoginCentralResult$LocalOrg$Connections> connections;

    /**
     * A boxed Long, so a missing id is null, not 0.
     */
    @SerializedName("id")
    public Long id;

    @SerializedName("name")
    public String name;
}
