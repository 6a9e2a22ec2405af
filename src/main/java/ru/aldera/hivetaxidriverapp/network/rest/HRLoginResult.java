/*
 * Gson fills the two public fields from the reply's JSON keys named in the SerializedName
 * annotations; the class has no logic of its own.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of device/register and device/verify: result or error, either null when its key is absent.
 */
public class HRLoginResult {
    @SerializedName("result")
    public HRLoginResult$RESTResult result;

    @SerializedName("error")
    public HRError error;
}
