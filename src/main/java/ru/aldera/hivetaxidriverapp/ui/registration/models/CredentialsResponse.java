/*
 * Gson envelope for a credentials reply: an "error" object and a "result" holding a Credentials
 * pair.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.network.rest.HRError;

public final class CredentialsResponse{

    @SerializedName("error")public HRError error;
    @SerializedName("result")public Credentials result;
}
