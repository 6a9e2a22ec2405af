/*
 * Sends the shift-end request. On a reply it hides progress and runs base handling; if there was
 * no error, it also clears the shift department in the data store and notifies listeners.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

public class WSShiftEnd extends WSMessage {

    //--------------------------------------------------------------------------
    //region REQUEST HELPERS
    //--------------------------------------------------------------------------

    public static void request() {
        ServiceLocator.getWebSocket().sendRequest(new WSShiftEnd$Request());
    }

    //endregion

    //--------------------------------------------------------------------------
    //region HANDLING
    //--------------------------------------------------------------------------

    @Override
    public void handle() {
        HiveBus.postBusHideProgress();
        super.handle();
        if (error == null) {
            // -1 matches the no-shift value that WSSessionAuth2 sets, so order views built
            // afterwards filter on department -1.
            ServiceLocator.getDataStore().shiftDepartmentId =-1;
            HiveBus.postBusDriverInfoChanged();
        }
    }

    //endregion
}
