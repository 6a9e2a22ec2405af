/*
 * Builds the Order.offer.decline request.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSOrderOfferDecline$Request extends WSRequest {
    public WSOrderOfferDecline$Request(String offerId) {
        super("Order.offer.decline");
        // Borrows the accept request's params class, so both offer calls send the same
        // {"offerId":…} body.
        WSOrderOfferAccept$Request.RParams p = new WSOrderOfferAccept$Request.RParams();
        p.offerId = offerId;
        params = p;
    }

    @Override
    public Class getHandlerClass() {
        return WSOrderOfferDecline.class;
    }
}
