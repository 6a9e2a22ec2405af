/*
 * Maps a position to a tariff condition id. registerPolygons turns server geometry into Polygons
 * and stores them by polygon id in a concurrent map. findConditionId collects the polygon ids
 * named by a tariff's conditions, picks the containing polygon with the lowest priority number,
 * and returns the props.id of the first condition naming that polygon. Both paths return 0 when
 * nothing matches or the conditions array is null.
 */
package ru.aldera.hivetaxidriverapp.geofence;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ru.aldera.hivetaxidriverapp.network.models.geometry.WS_GeometryConditions;
import ru.aldera.hivetaxidriverapp.network.models.geometry.WS_GeometryRequestResult;

public final class GeofenceIndex {
    /**
     * Read and written through a ConcurrentHashMap, and a later registration with the same polygon
     * id replaces the earlier polygon.
     */
    ConcurrentHashMap<Long, Polygon> polygons;

    public GeofenceIndex() {
        polygons = new ConcurrentHashMap();
    }

    public final void registerPolygons(List<WS_GeometryRequestResult> list) {
        for (WS_GeometryRequestResult requestResult : list) {
            long polygonId = requestResult.properties.polygonId;
            PolygonBuilder polygonBuilder = new PolygonBuilder();
            // coordinates come as [longitude, latitude]
            for (List<Double> point : requestResult.geometry.coordinates.get(0)) {
                // Only the first ring (index 0) is read, and each Point gets latitude as x and
                // longitude as y, the same order findBestPolygon uses for its query point.
                polygonBuilder.addPoint(new Point(point.get(1).floatValue(), point.get(0).floatValue()));
            }
            // build throws a RuntimeException for a ring under three points, which stops
            // registration of every entry after it in the list.
            Polygon polygon = polygonBuilder.build();
            polygon.priority = requestResult.properties.priority;
            this.polygons.put(polygonId, polygon);
        }
    }

    private long findBestPolygon(float latitude, float longitude, List<Long> list) {
        long bestPolygonId = 0;
        // Starting at 1000 means only polygons with priority below 1000 can win, and the strict
        // comparison keeps the first one in list order on ties; ids missing from the map are
        // skipped.
        int priority = 1000;
        for (Long polygonId : list) {
            Polygon polygon = this.polygons.get(polygonId);
            if (polygon != null && polygon.priority < priority && polygon.contains(new Point(latitude, longitude))) {
                priority = polygon.priority;
                bestPolygonId = polygonId.longValue();
            }
        }
        return bestPolygonId;
    }

    public final long findConditionId(float latitude, float longitude, WS_GeometryConditions[] ws_GeometryConditionsArr) {
        int j = 0;
        int i = 0;
        if (ws_GeometryConditionsArr != null) {
            List arrayList = new ArrayList();
            int length = ws_GeometryConditionsArr.length;
            while (i < length) {
                arrayList.add(Long.valueOf(ws_GeometryConditionsArr[i].props.polygonId));
                i++;
            }
            long bestPolygonId = findBestPolygon(latitude, longitude, arrayList);
            // 0 means no listed polygon contains the point, so the conditions are not scanned.
            if (bestPolygonId != 0) {
                i = ws_GeometryConditionsArr.length;
                while (j < i) {
                    WS_GeometryConditions ws_GeometryConditions = ws_GeometryConditionsArr[j];
                    if (ws_GeometryConditions.props.polygonId == bestPolygonId) {
                        return ws_GeometryConditions.props.id;
                    }
                    j++;
                }
            }
        }
        return 0;
    }
}
