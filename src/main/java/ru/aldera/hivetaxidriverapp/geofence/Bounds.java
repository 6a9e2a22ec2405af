/*
 * Axis-aligned box around a polygon's points. PolygonBuilder keeps it up to date, and
 * Polygon.contains uses it to reject far points quickly.
 */
package ru.aldera.hivetaxidriverapp.geofence;

final class Bounds {
    public float maxX;
    public float maxY;
    public float minX;
    public float minY;

    private Bounds() {
        this.maxX = Float.NEGATIVE_INFINITY;
        this.minX = Float.NEGATIVE_INFINITY;
        this.maxY = Float.NEGATIVE_INFINITY;
        this.minY = Float.NEGATIVE_INFINITY;
    }

    Bounds(byte b) {
        this();
    }
}
