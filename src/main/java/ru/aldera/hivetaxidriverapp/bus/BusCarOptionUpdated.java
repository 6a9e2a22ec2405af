/*
 * Single-flag event; false means the update succeeded, so subscribers branch on isError.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the answer to a car option update; isError when the server refused it.
 */
public class BusCarOptionUpdated {
    public boolean isError;

    public BusCarOptionUpdated(boolean isError) {
        this.isError = isError;
    }
}
