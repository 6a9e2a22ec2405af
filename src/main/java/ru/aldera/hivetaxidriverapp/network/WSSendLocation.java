/*
 * Sends one position through the ServiceLocator's socket as a hidden request; the caller gets
 * nothing back and does not wait.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

/**
 * Reports the driver's position. It is sent only while signed in and never queued, so a fix taken
 * while offline is dropped; the reply carries nothing to handle.
 */
public class WSSendLocation extends WSMessage {

    public static void request(double lat, double lon) {
        ServiceLocator.getWebSocket().sendHiddenRequest(new WSSendLocation$Request(lat, lon));
    }
}
