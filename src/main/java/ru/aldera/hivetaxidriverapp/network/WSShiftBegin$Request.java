/*
 * Builds the Shift.begin request; its params come from a no-argument
 * WSShiftBegin$Request$ShiftBeginParams.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSShiftBegin$Request extends WSRequest {
    public WSShiftBegin$Request() {
        super("Shift.begin");
        params = new WSShiftBegin$Request$ShiftBeginParams();
    }

    @Override
    public Class getHandlerClass() {
        return WSShiftBegin.class;
    }
}
