/*
 * Sends a request to apply one of three named order views. No reply handling is defined here, so
 * replies go through the base WSMessage.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

public class WSSetOrdersViewApply extends WSMessage {

    //--------------------------------------------------------------------------
    //region REQUEST HELPERS
    //--------------------------------------------------------------------------

    public static final String TYPE_CURRENT = "driver.current";
    public static final String TYPE_PREORDERS = "driver.preorders";
    public static final String TYPE_ASSIGNED = "driver.assigned";

    /**
     * Any string is passed on unchecked; WSSessionAuth2 passes each of the three constants.
     */
    public static void request(String type) {
        ServiceLocator.getWebSocket().sendRequest(new WSSetOrdersViewApply$Request(type));
    }

    //endregion
}
