/*
 * Builds the Session.auth request at version 2.0 with the signed params and names WSSessionAuth2
 * as the handler of the reply.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSSessionAuth2$Request extends WSRequest implements WSSessionAuthType {
    public WSSessionAuth2$Request() {
        super("Session.auth","2.0");
        params = new WSSessionAuth2$Request$AParams();
    }

    @Override
    public Class getHandlerClass() {
        return WSSessionAuth2.class;
    }
}
