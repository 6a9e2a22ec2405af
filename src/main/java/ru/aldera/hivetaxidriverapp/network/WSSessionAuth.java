/*
 * Starts the first sign-in step and handles its reply. request() marks the socket as having sent
 * the sign-in request, then sends WSSessionAuth$Request. On error code -40603, handle() flags a
 * forced update. Otherwise it runs the base handling and, if a result arrived, starts the key
 * exchange through WSSessionRequestKey. That step leads to WSSessionAuthTime and then
 * WSSessionAuth2, which signs in with the received key.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.utils.AppVersion;

public class WSSessionAuth extends WSMessage{
    //--------------------------------------------------------------------------
    //region REQUEST HELPERS
    //--------------------------------------------------------------------------

    public static void request() {
        // The state is changed before the send, so it is already in place when the reply is
        // handled.
        ServiceLocator.getWebSocket().setConnectionState(WSConnector.STATE_SIGN_IN_REQUEST_SENT);
        ServiceLocator.getWebSocket().sendRequest(new WSSessionAuth$Request());
    }

    //endregion

    //--------------------------------------------------------------------------
    //region DATA FIELDS
    //--------------------------------------------------------------------------

    @SerializedName("result")
    WSSessionAuth$Result result;

    //endregion

    //--------------------------------------------------------------------------
    //region HANDLING
    //--------------------------------------------------------------------------

    @Override
    public void handle() {
        // This branch skips super.handle() and the key request, so the sign-in chain stops here.
        if (error != null && error.code == -40603) {
            AppVersion.forceUpdate = true;
            HiveBus.postBusNewVersionAvailable("", true);
        }
        else {
            super.handle();
            if (result != null) {
                // The key request is sent before the state moves to signed in, and only when a result
                // arrived.
                WSSessionRequestKey.request();
                ServiceLocator.getWebSocket().setConnectionState(WSConnector.STATE_SIGN_RESPONSE_RECEIVED);
            }
        }
    }
    //endregion
}
