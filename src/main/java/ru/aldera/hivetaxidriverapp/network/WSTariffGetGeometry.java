/*
 * Requests zone geometry for a tariff id and passes the returned list to the data store's
 * geofences when the reply has no error. Nothing is registered on an error.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.network.models.geometry.WS_GeometryRequestResult;

/**
 * Geometry of one tariff's zones; the reply is a list of WS_GeometryRequestResult.
 */
public class WSTariffGetGeometry extends WSMessage {

    //--------------------------------------------------------------------------
    //region REQUEST HELPERS
    //--------------------------------------------------------------------------

    public static void request(long tariffId) {
        // Each call sends a new request; replies are not matched to a tariff id here, so each list
        // is registered as it arrives.
        ServiceLocator.getWebSocket().sendRequest(new WSTariffGetGeometry$Request(tariffId));
    }

    //endregion

    //--------------------------------------------------------------------------
    //region DATA FIELDS
    //--------------------------------------------------------------------------

    @SerializedName("result")
    public List<WS_GeometryRequestResult> result;

    //endregion

    //--------------------------------------------------------------------------
    //region HANDLING
    //--------------------------------------------------------------------------

    @Override
    public void handle() {
        super.handle();
        if (error == null) {
            // This checks only for an error, so a reply with neither error nor result passes a
            // null list to registerPolygons.
            ServiceLocator.getDataStore().geofences.registerPolygons(result);
        }
    }

    //endregion
}
