/*
 * Carries only the new state, not the previous one, so subscribers track transitions themselves.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the WebSocket connection state (WSConnector.STATE_*) changed.
 */
public class BusConnectionStateChanged {
    public int state;

    public BusConnectionStateChanged(int state) {
        this.state = state;
    }
}
