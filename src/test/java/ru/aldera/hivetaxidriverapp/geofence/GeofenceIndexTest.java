/*
 * Checks that GeofenceIndex maps a latitude and longitude to a tariff's condition id. Polygons
 * come from a Gson-parsed geometry reply and are registered once; each lookup gets the tariff's
 * conditions, which link a condition id to a polygon id. The lookup returns 0 when no named
 * polygon contains the point, prefers the lower priority value where polygons overlap, and uses
 * the real ring shape, not its bounding box.
 */
package ru.aldera.hivetaxidriverapp.geofence;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

import ru.aldera.hivetaxidriverapp.network.models.geometry.WS_GeometryConditions;
import ru.aldera.hivetaxidriverapp.network.models.geometry.WS_GeometryRequestResult;

public class GeofenceIndexTest {

    /*
     * The geometry reply as the server sends it (GeoJSON rings of [lng, lat], closed):
     * 10: lat 55.70-55.80, lng 37.50-37.70, priority 2; 20: lat 55.75-55.85, lng 37.60-37.80, priority 1
     * (overlaps 10 in its corner); 30: an L (lat 56.0-56.1 across lng 37.0-37.2, plus lng 37.0-37.1 up to
     * lat 56.2), so (56.15, 37.15) lies in its notch.
     */
    static final String GEOMETRY = "["
            + "{'geometry':{'coordinates':[[[37.5,55.7],[37.7,55.7],[37.7,55.8],[37.5,55.8],[37.5,55.7]]]},'properties':{'polygonId':10,'priority':2}},"
            + "{'geometry':{'coordinates':[[[37.6,55.75],[37.8,55.75],[37.8,55.85],[37.6,55.85],[37.6,55.75]]]},'properties':{'polygonId':20,'priority':1}},"
            + "{'geometry':{'coordinates':[[[37.0,56.0],[37.2,56.0],[37.2,56.1],[37.1,56.1],[37.1,56.2],[37.0,56.2],[37.0,56.0]]]},'properties':{'polygonId':30,'priority':1}}]";

    static GeofenceIndex index() {
        GeofenceIndex index = new GeofenceIndex();
        // The single-quoted JSON parses because Gson's fromJson reads leniently.
        List<WS_GeometryRequestResult> reply = new Gson().fromJson(GEOMETRY, new TypeToken<List<WS_GeometryRequestResult>>() {}.getType());
        index.registerPolygons(reply);
        return index;
    }

    /** A tariff's zones: condition props.id -> polygonId. */
    static WS_GeometryConditions[] conditions(String json) {
        // Each condition's props.id is what findConditionId returns; its polygonId picks the
        // registered polygon.
        return new Gson().fromJson(json, WS_GeometryConditions[].class);
    }

    /**
     * Names a condition for each of the three polygons: 1 for 10, 2 for 20, 3 for 30.
     */
    static final WS_GeometryConditions[] ALL = conditions(
            "[{'props':{'id':1,'polygonId':10}},{'props':{'id':2,'polygonId':20}},{'props':{'id':3,'polygonId':30}}]");

    @Test
    public void positionFindsTheZoneOfItsPolygon() {
        GeofenceIndex index = index();
        // Arguments are latitude then longitude; this point lies only in polygon 10, so condition
        // 1.
        assertEquals(1, index.findConditionId(55.72f, 37.55f, ALL));
        // Latitude 55.90 is above every polygon, so no condition matches and 0 is returned.
        assertEquals(0, index.findConditionId(55.90f, 37.55f, ALL));
    }

    @Test
    public void overlapConcaveAndForeignPolygons() {
        GeofenceIndex index = index();
        // In the overlap the lower priority value wins.
        assertEquals(2, index.findConditionId(55.77f, 37.65f, ALL));
        // A polygon the tariff names no condition for is not looked at.
        assertEquals(1, index.findConditionId(55.77f, 37.65f, conditions("[{'props':{'id':1,'polygonId':10}}]")));
        // Concave ring: inside its arm, outside in its notch.
        assertEquals(3, index.findConditionId(56.15f, 37.05f, ALL));
        // This point lies within polygon 30's bounding box (lat 56.0-56.2, lng 37.0-37.2), so only
        // a test against the ring itself gives 0.
        assertEquals(0, index.findConditionId(56.15f, 37.15f, ALL));
        // A null condition array gives 0 even for a point inside polygon 10.
        assertEquals(0, index.findConditionId(55.72f, 37.55f, null));
    }
}
