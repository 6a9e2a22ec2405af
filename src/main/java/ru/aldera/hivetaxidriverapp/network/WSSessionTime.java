/*
 * Fetches the server time and passes it to the config's syncServerTime; WSSessionAuth2 sends this
 * after a successful sign-in. Unlike WSSessionAuthTime, it triggers no further request.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

public class WSSessionTime extends WSMessage {

    //--------------------------------------------------------------------------
    //region REQUEST HELPERS
    //--------------------------------------------------------------------------

    public static void request() {
        ServiceLocator.getWebSocket().sendRequest(new WSSessionTime$Request());
    }

    //endregion

    //--------------------------------------------------------------------------
    //region DATA FIELDS
    //--------------------------------------------------------------------------

    @SerializedName("result")
    WSSessionTime$Result result;

    //endregion

    //--------------------------------------------------------------------------
    //region HANDLING
    //--------------------------------------------------------------------------

    @Override
    public void handle() {
        super.handle();
        // A reply without a result leaves the clock as it was.
        if (result != null) {
            ServiceLocator.getDataStore().config.syncServerTime(result.time);
        }
    }

    //endregion
}
