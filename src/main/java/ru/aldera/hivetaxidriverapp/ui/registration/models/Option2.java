/*
 * Gson model for one selectable option, an integer id paired with its display string.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

public final class Option2{

    @SerializedName("id")public int id;
    @SerializedName("value")public String value;
}
