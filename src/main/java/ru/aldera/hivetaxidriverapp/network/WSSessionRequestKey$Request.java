/*
 * Builds the Session.requestKey request, setting no params, with WSSessionRequestKey as the
 * handler of the reply.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSSessionRequestKey$Request extends WSRequest {
    public WSSessionRequestKey$Request() {
        super("Session.requestKey");
    }

    @Override
    public Class getHandlerClass() {
        return WSSessionRequestKey.class;
    }
}
