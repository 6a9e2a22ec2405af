/*
 * An error from the server, with an integer code, unlike HRError's text code.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

public class ServerError {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
}
