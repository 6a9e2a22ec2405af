/*
 * Handles GPS fixes for a GpsTracker. Each fix is re-stamped with the device clock and kept as the
 * tracker's latest location. It is posted to HiveBus when it differs enough from the last posted
 * fix. It is also queued in the tracker's pending set, which is written to the database and
 * emptied once it holds five points.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.meter.GpsFix;

final class GpsListener implements LocationListener {

    final GpsTracker owner;

    GpsListener(GpsTracker tracker) {
        owner = tracker;
    }

    @Override
    public final void onLocationChanged(Location location) {
        location.setTime(System.currentTimeMillis());
        owner.lastLocation = new Location(location);
        // Posts on the first fix, or after more than 10 s, or after moving over 100 m, or when
        // accuracy improves from 50 m or worse to under 50 m.
        if ((owner.lastSavedLocation == null)
                || (Math.abs(owner.lastSavedLocation.getTime() - location.getTime()) > 10000)
                || (location.distanceTo(owner.lastSavedLocation) > 100)
                || (owner.lastSavedLocation.getAccuracy() >= 50 && location.getAccuracy() < 50)) {
            owner.lastSavedLocation = new Location(location);
            HiveBus.postBusGPSLocation(location);
        }
        owner.pendingPoints.add(new GpsFix(location));
        if (owner.pendingPoints.size() >= 5) {
            owner.savePoints(owner.pendingPoints);
            owner.pendingPoints.clear();
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }
}
