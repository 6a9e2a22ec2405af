/*
 * Middle step of sign-in: fetches the server time and syncs the config clock when a result
 * arrives. It then always requests WSSessionAuth2.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

public class WSSessionAuthTime extends WSMessage {

    //--------------------------------------------------------------------------
    //region REQUEST HELPERS
    //--------------------------------------------------------------------------

    public static void request() {
        ServiceLocator.getWebSocket().sendRequest(new WSSessionAuthTime$Request());
    }

    //endregion

    //--------------------------------------------------------------------------
    //region DATA FIELDS
    //--------------------------------------------------------------------------

    @SerializedName("result")
    WSSessionAuthTime$Result result;

    //endregion

    //--------------------------------------------------------------------------
    //region HANDLING
    //--------------------------------------------------------------------------

    @Override
    public void handle() {
        super.handle();
        if (result != null) {
            ServiceLocator.getDataStore().config.syncServerTime(result.time);
        }
        // This runs whether or not a result or error came back, so a failed time request still
        // leads to the signed sign-in without a sync in this step. Syncing first lets the
        // signature's datetime use the synced time.
        WSSessionAuth2.request();
    }

    //endregion
}
