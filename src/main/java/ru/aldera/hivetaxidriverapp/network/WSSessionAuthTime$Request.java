/*
 * Asks for the server time with the method Session.time; implementing WSSessionAuthType sets it
 * apart from WSSessionTime$Request, which calls the same method.
 */
package ru.aldera.hivetaxidriverapp.network;

/**
 * Sent from onOpen, before sign-in, so it must skip the queue like the other sign-in requests.
 */
public class WSSessionAuthTime$Request extends WSRequest implements WSSessionAuthType {
    public WSSessionAuthTime$Request() {
        super("Session.time");
    }

    @Override
    public Class getHandlerClass() {
        return WSSessionAuthTime.class;
    }
}
