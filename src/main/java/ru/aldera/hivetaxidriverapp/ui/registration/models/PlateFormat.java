/*
 * Gson model for a plate format string tied to a country id.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

public final class PlateFormat{

    @SerializedName("format")public String format;
    @SerializedName("countryId")public long countryId;
}
