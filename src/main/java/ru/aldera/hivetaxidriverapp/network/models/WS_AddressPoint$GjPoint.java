/*
 * Builds a point from two separate coordinates.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A GeoJSON point: coordinates are [longitude, latitude].
 */
public class WS_AddressPoint$GjPoint {
    @SerializedName("coordinates")
    public float[] coordinates;

    public WS_AddressPoint$GjPoint(double longitude, double latitude) {
        // Longitude goes first, and both values are narrowed to float, which keeps only about
        // seven significant digits.
        coordinates = new float[]{(float) longitude, (float) latitude};
    }
}
