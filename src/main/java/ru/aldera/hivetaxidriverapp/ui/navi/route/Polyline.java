/*
 * Gson holder for the "points" string of a route's overview polyline, read by DirectionsResponse.
 */
package ru.aldera.hivetaxidriverapp.ui.navi.route;

import com.google.gson.annotations.SerializedName;

public final class Polyline {
    @SerializedName("points")
    String points;
}
