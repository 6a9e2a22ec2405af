package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

/**
 * The credentials the verified phone signs in with.
 */
public class HRDirectLoginResult$RESTResult {
    @SerializedName("identity")
    public String identity;

    @SerializedName("secret")
    public String secret;
}
