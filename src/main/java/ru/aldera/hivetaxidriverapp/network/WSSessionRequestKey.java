/*
 * Requests a session key after the first sign-in and stores the returned identity and secret in
 * settings. WSSessionAuth2$Request$MacHive reads them there to sign the next sign-in.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;

public class WSSessionRequestKey extends WSMessage {

    //--------------------------------------------------------------------------
    //region REQUEST HELPERS
    //--------------------------------------------------------------------------

    public static void request() {
        ServiceLocator.getWebSocket().sendRequest(new WSSessionRequestKey$Request());
    }

    //endregion

    //--------------------------------------------------------------------------
    //region DATA FIELDS
    //--------------------------------------------------------------------------

    @SerializedName("result")
    WSSessionRequestKey$Result result;

    //endregion

    //--------------------------------------------------------------------------
    //region HANDLING
    //--------------------------------------------------------------------------

    @Override
    public void handle() {
        super.handle();
        if (result != null) {
            SessionStorage session = ServiceLocator.getSettings();
            // Both values are stored before WSSessionAuthTime is requested, because the signed
            // sign-in it triggers reads them. Without a result the chain stops here.
            session.setIdentity(result.identity);
            session.setSecret(result.secret);
            WSSessionAuthTime.request();
        }
    }

    //endregion
}
