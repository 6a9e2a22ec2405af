/*
 * Gson holder for one route leg, pairing the distance and duration objects that DirectionsResponse
 * reads.
 */
package ru.aldera.hivetaxidriverapp.ui.navi.route;

import com.google.gson.annotations.SerializedName;

public final class Leg {
    @SerializedName("distance")
    public Distance distance;
    @SerializedName("duration")
    public Duration duration;
}
