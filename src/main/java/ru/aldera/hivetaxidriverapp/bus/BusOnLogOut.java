/*
 * Sign-out event carrying the server's text unchanged in a public field.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the server signed the driver out; reason is the server's message.
 */
public class BusOnLogOut {
    public String reason;

    public BusOnLogOut(String reason) {
        this.reason = reason;
    }
}
