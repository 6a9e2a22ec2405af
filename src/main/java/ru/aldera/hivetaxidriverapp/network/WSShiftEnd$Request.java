/*
 * Builds the Shift.end request, which sends no params at all.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSShiftEnd$Request extends WSRequest {
    public WSShiftEnd$Request() {
        super("Shift.end");
    }

    @Override
    public Class getHandlerClass() {
        return WSShiftEnd.class;
    }
}
