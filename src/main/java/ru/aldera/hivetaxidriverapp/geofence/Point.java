/*
 * Mutable 2D coordinate for the geofence code; toString prints both values with two decimals, e.g.
 * (1.50,2.00).
 */
package ru.aldera.hivetaxidriverapp.geofence;

public final class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        return String.format("(%.2f,%.2f)", new Object[]{Float.valueOf(this.x), Float.valueOf(this.y)});
    }
}
