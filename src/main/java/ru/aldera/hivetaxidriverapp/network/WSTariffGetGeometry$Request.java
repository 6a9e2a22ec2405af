/*
 * Builds the Tariff.getGeometry request for one tariff id, sent through WSIdParams;
 * WSTariffGetGeometry handles the reply.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSTariffGetGeometry$Request extends WSRequest {
    public WSTariffGetGeometry$Request(long tariffId) {
        super("Tariff.getGeometry");
        params = new WSIdParams(tariffId);
    }

    @Override
    public Class getHandlerClass() {
        return WSTariffGetGeometry.class;
    }
}
