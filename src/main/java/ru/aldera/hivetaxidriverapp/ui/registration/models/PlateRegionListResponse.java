/*
 * Gson wrapper for a "result" array of PlateRegion entries.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlateRegionListResponse{

    /**
     * Starts as an empty list, so a reply without "result" still gives an iterable list.
     */
    @SerializedName("result")public List<PlateRegion> results = new ArrayList();
}
