/*
 * Gson envelope for a reply whose "result" carries a numeric id, alongside an "error" object.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.network.rest.HRError;

public final class IdResponse{

    @SerializedName("error")public HRError error;
    @SerializedName("result")public IdResult result;
}
