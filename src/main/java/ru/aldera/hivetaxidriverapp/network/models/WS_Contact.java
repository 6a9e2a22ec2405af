/*
 * Holds one contact string under the key value, kept as text.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A phone number or other contact of a person.
 */
public class WS_Contact {
    @SerializedName("value")
    public String value;
}
