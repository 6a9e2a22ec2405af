package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of profile/verify 1.1: result or error, either null when its key is absent.
 */
public class HRDirectLoginResult {
    @SerializedName("result")
    public HRDirectLoginResult$RESTResult result;

    @SerializedName("error")
    public HRError error;
}
