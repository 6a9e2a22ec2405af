/*
 * Gson-mapped root of a directions reply. Its getters read only the first route: that route's
 * overview polyline points, and the distance and duration text of its first leg. Each getter
 * returns null when the route list is null or empty.
 */
package ru.aldera.hivetaxidriverapp.ui.navi.route;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DirectionsResponse {

    @SerializedName("routes")
    public List<Route> routes;

    public final String getPolyline() {
        if (this.routes != null && this.routes.size() != 0) {
            return this.routes.get(0).overviewPolyline.points;
        }
        return null;
    }

    public final String getDistanceText() {
        if (this.routes == null || this.routes.size() == 0) {
            return null;
        }
        // A non-empty route list is assumed to carry at least one leg; an empty legs list makes
        // get(0) throw.
        return this.routes.get(0).legs.get(0).distance.text;
    }

    public final String getDurationText() {
        if (this.routes == null || this.routes.size() == 0) {
            return null;
        }
        return this.routes.get(0).legs.get(0).duration.text;
    }
}
