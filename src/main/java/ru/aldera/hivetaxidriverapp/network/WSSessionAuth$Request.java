/*
 * Builds the first Session.auth request with its params and names WSSessionAuth as the handler of
 * the reply.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSSessionAuth$Request  extends WSRequest implements WSSessionAuthType{
    public WSSessionAuth$Request() {
        super("Session.auth");
        params = new WSSessionAuth$Request$RParams();
    }

    @Override
    public Class getHandlerClass() {
        return WSSessionAuth.class;
    }
}
