/*
 * Sends the shift-start request. On the reply it hides the progress indicator and then runs base
 * handling; it stores no shift state itself.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSShiftBegin extends WSMessage {

    //--------------------------------------------------------------------------
    //region REQUEST HELPERS
    //--------------------------------------------------------------------------

    public static void request() {
        ServiceLocator.getWebSocket().sendRequest(new WSShiftBegin$Request());
    }

    //endregion

    //--------------------------------------------------------------------------
    //region HANDLING
    //--------------------------------------------------------------------------

    @Override
    public void handle() {
        // Progress is hidden on every reply, success or error, before base handling runs.
        HiveBus.postBusHideProgress();
        super.handle();

    }

    //endregion
}
