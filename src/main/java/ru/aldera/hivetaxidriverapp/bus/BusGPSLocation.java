/*
 * Event that wraps a new Android Location fix, passed to subscribers by reference.
 */
package ru.aldera.hivetaxidriverapp.bus;

import android.location.Location;

/**
 * Bus event: a new GPS fix.
 */
public class BusGPSLocation {
    public Location location;

    public BusGPSLocation(Location location) {
        this.location = location;
    }
}
