/*
 * Sends a shift-state change with one of the SS_ constants and hides progress when the reply comes
 * in; the new state is not stored here.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSShiftSet extends WSMessage {

    //--------------------------------------------------------------------------
    //region REQUEST HELPERS
    //--------------------------------------------------------------------------

    public static void request(int shiftState) {
        // shiftState is passed on unchecked, so values other than the constants below also reach
        // the request.
        ServiceLocator.getWebSocket().sendRequest(new WSShiftSet$Request(shiftState));
    }

    //endregion

    //--------------------------------------------------------------------------
    //region CONSTANTS
    //--------------------------------------------------------------------------
    
    public static final int SS_WORK = 1;
    /**
     * The constants are 1, 2, 3 and 5; there is none for 4.
     */
    public static final int SS_IDLE = 2;
    public static final int SS_PROBLEMS = 3;
    public static final int SS_DINER = 5;
    
    //endregion

    //--------------------------------------------------------------------------
    //region HANDLING
    //--------------------------------------------------------------------------

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();
    }

    //endregion
}
