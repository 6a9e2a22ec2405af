/*
 * Gson model for a named plate region, with its format, its own id and its country id.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PlateRegion{

    @SerializedName("name")@Expose public String name;
    @SerializedName("format")@Expose public String format;
    @SerializedName("id")@Expose public long id;
    @SerializedName("countryId")@Expose public long countryId;
}
