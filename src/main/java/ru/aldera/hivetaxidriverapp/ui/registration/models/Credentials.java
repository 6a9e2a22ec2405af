/*
 * Gson model for a pair of credentials, read from or written to the JSON keys "identity" and
 * "secret".
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

public final class Credentials{

    @SerializedName("identity")public String identity;
    @SerializedName("secret")public String secret;
}
