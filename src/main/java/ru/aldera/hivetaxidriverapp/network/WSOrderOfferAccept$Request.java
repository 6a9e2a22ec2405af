/*
 * Builds the Order.offer.accept request, which names an offer by its string id.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

public class WSOrderOfferAccept$Request extends WSRequest {
    /**
     * WSOrderOfferDecline$Request reuses this params shape, so a change here changes the JSON of
     * both requests.
     */
    public static class RParams extends Params {
        @SerializedName("offerId")
        public String offerId;
    }

    public WSOrderOfferAccept$Request(String offerId) {
        super("Order.offer.accept");
        RParams p = new RParams();
        p.offerId = offerId;
        params = p;
    }

    @Override
    public Class getHandlerClass() {
        return WSOrderOfferAccept.class;
    }
}
