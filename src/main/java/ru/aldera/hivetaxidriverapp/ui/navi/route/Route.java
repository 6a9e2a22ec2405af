/*
 * Gson holder for one route: its polyline from the "overview_polyline" key and its list of legs.
 */
package ru.aldera.hivetaxidriverapp.ui.navi.route;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Route {
    @SerializedName("overview_polyline")
    Polyline overviewPolyline;
    @SerializedName("legs")
    public List<Leg> legs;
}
