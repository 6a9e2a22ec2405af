/*
 * Both fields stay null when the body omits them.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

/**
 * Error of the HR REST host. Its code is read as text and compared with strings such as "-40833".
 */
public class HRError {
    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;
}
