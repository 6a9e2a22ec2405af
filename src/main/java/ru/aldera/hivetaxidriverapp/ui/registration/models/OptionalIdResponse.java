/*
 * Gson envelope like IdResponse, with both fields set to null explicitly so an absent key reads as
 * null.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.network.rest.HRError;

public final class OptionalIdResponse{

    @SerializedName("error")public HRError error = null;
    @SerializedName("result")public IdResult result = null;
}
