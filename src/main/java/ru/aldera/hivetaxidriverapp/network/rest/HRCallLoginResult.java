/*
 * Holds only one field, so Gson ignores any other keys in the body.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of profile/register 1.1 (a confirmation call); only its error is read.
 */
public class HRCallLoginResult {
    @SerializedName("error")
    public HRError error;
}
