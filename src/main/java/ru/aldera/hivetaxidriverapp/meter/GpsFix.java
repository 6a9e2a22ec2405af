/*
 * Plain GPS point with public fields, one per stored fix.
 */
package ru.aldera.hivetaxidriverapp.meter;

import android.location.Location;

/**
 * One GPS fix as a row of gps.db: time in ms, latitude and longitude in degrees.
 */
public final class GpsFix {
    public long time;
    public double lat;
    public double lon;

    public GpsFix(long time, double lat, double lon) {
        this.time = time;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Copies only the time, latitude and longitude; accuracy, speed and the other Location data
     * are dropped.
     */
    public GpsFix(Location location) {
        this(location.getTime(), location.getLatitude(), location.getLongitude());
    }
}
