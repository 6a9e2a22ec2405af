/*
 * Gson model for a result object holding just an integer "id".
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

public final class IdResult{

    @SerializedName("id")public int id;
}
