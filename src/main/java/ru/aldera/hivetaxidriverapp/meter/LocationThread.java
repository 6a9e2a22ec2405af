/*
 * Runs one ClassicTaximeter.onLocation call for a bus location event on its own thread, started
 * from onNewLocation.
 */
package ru.aldera.hivetaxidriverapp.meter;

import ru.aldera.hivetaxidriverapp.bus.BusGPSLocation;

final class LocationThread extends Thread {
    final ClassicTaximeter taximeter;
    final BusGPSLocation event;

    LocationThread(ClassicTaximeter classicTaxiMeter, BusGPSLocation busGPSLocation) {
        super();
        this.taximeter = classicTaxiMeter;
        this.event = busGPSLocation;
    }

    @Override
    public final void run() {
        this.taximeter.onLocation(this.event.location);
    }
}
