/*
 * A polygon with its priority, parsed by Gson.
 */
package ru.aldera.hivetaxidriverapp.network.models.geometry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A GeoJSON polygon feature: geometry.coordinates is a list of rings of [longitude, latitude].
 */
public class WS_GeometryRequestResult {
    @SerializedName("geometry")
    public Geometry geometry;

    @SerializedName("properties")
    public Properties properties;

    public static class Geometry {
        /**
         * Three levels: rings, then points, then the two numbers of a point; in GeoJSON the first
         * ring is the outer boundary.
         */
        @SerializedName("coordinates")
        public List<List<List<Double>>> coordinates;
    }

    public static class Properties {
        @SerializedName("polygonId")
        public long polygonId;

        /**
         * An int read from the reply, 0 when absent.
         */
        @SerializedName("priority")
        public int priority;
    }
}
