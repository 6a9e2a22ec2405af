/*
 * One track sample: coordinates and time, optionally carrying a tariff, a tariff segment or flags.
 * distanceTo gives a great-circle distance. isTooFast and isOutlier combine it with the time gap
 * to spot implausible fixes.
 */
package ru.aldera.hivetaxidriverapp.meter;

import android.location.Location;

public final class GpsPoint {
    public double latitude;
    public double longitude;
    public TariffSegment segment;
    public TariffClassic tariff;
    public long timeMillis;
    public int flags = 0;

    public GpsPoint(long timeMillis, int flags) {
        this.timeMillis = timeMillis;
        this.flags = flags;
    }

    public GpsPoint(Location loc) {
        this.latitude = loc.getLatitude();
        this.longitude = loc.getLongitude();
        this.timeMillis = loc.getTime();
    }

    public GpsPoint(GpsFix gpsFix) {
        this.latitude = gpsFix.lat;
        this.longitude = gpsFix.lon;
        this.timeMillis = gpsFix.time;
    }

    public GpsPoint(TariffClassic tariffClassic, long timeMillis) {
        this.tariff = tariffClassic;
        this.timeMillis = timeMillis;
    }

    // Haversine distance in meters
    public final float distanceTo(GpsPoint gpsPoint) {
        float f = 0.0f;
        // A 0,0 position on either side counts as no fix and gives distance 0.
        if (gpsPoint.latitude == 0.0 && gpsPoint.longitude == 0.0) {
            return 0.0f;
        }
        if (this.latitude != 0.0 || this.longitude != 0.0) {
            double lat1 = (this.latitude * Math.PI) / 180.0d;
            double lat2 = (gpsPoint.latitude * Math.PI) / 180.0d;
            double lon1 = (this.longitude * Math.PI) / 180.0d;
            double lon2 = (gpsPoint.longitude * Math.PI) / 180.0d;
            double latSin = Math.sin((lat2 - lat1) / 2.0d);
            latSin *= latSin;
            double lonSin = Math.sin((lon1 - lon2) / 2.0d);
            // 6372795 m is the Earth radius used, so points one degree of latitude apart come out
            // at about 111.2 km.
            f = (float) (Math.asin(Math.sqrt(Math.cos(lat1) * Math.cos(lat2) * lonSin * lonSin + latSin)) * 2.0d * 6372795.0d);
        }
        return f;
    }

    private float timeDiffSeconds(GpsPoint gpsPoint) {
        long j = this.timeMillis - gpsPoint.timeMillis;
        // Absolute gap, so the order of the two points does not matter.
        return ((float) (j < 0 ? -j : j)) / 1000.0f;
    }

    final boolean isTooFast(GpsPoint gpsPoint) {
        // Over 50 m/s (180 km/h) is too fast; e.g. 600 m in 10 s is 60 m/s. With equal timestamps
        // a nonzero distance gives infinity (true) and a zero distance gives NaN (false).
        return (distanceTo(gpsPoint) / timeDiffSeconds(gpsPoint)) > 50.0f;
    }

    final boolean isOutlier(GpsPoint other, GpsPoint target) {
        // Needs target to be a plain fix with no tariff and no flags, and this and other to be at
        // most 30 s apart. The squared degree distance this-to-other must also be smaller than the
        // sum of the squared legs through target, which by the law of cosines means the angle at
        // target is acute, a spike off the path.
        return target.tariff == null && target.flags == 0 && timeDiffSeconds(other) <= 30.0d && ((this.latitude - other.latitude) * (this.latitude - other.latitude) + (this.longitude - other.longitude) * (this.longitude - other.longitude)) < (((target.latitude - other.latitude) * (target.latitude - other.latitude)) + ((target.longitude - other.longitude) * (target.longitude - other.longitude))) + (((this.latitude - target.latitude) * (this.latitude - target.latitude)) + ((this.longitude - target.longitude) * (this.longitude - target.longitude)));
    }
}
