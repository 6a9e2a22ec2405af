/*
 * Response type of verifyCentralRegistration, holding the result payload and error object that
 * Gson reads from the response.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

public class HRLoginCentralResult {
    @SerializedName("result")
    public HRLoginCentralResult$RESTResult result;

    @SerializedName("error")
    public HRError error;
}
