/*
 * Event naming a ringtone by an integer key, so only that ringtone is stopped.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: stop the ringtone with this key after a while.
 */
public class BusStopPlayRingtone {
    public int key;

    public BusStopPlayRingtone(int key) {
        this.key = key;
    }
}
