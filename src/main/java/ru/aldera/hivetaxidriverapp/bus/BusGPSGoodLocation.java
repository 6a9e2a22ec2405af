/*
 * Carries an Android Location by reference; every subscriber shares the same object, so none
 * should change it.
 */
package ru.aldera.hivetaxidriverapp.bus;

import android.location.Location;

/**
 * Bus event: a GPS fix good enough for the taximeter.
 */
public class BusGPSGoodLocation {
    public Location location;

    public BusGPSGoodLocation(Location location) {
        this.location = location;
    }
}
