/*
 * The ordinary Session.time request, which lacks the WSSessionAuthType mark.
 */
package ru.aldera.hivetaxidriverapp.network;

public class WSSessionTime$Request extends WSRequest {
    public WSSessionTime$Request() {
        super("Session.time");
    }

    @Override
    public Class getHandlerClass() {
        return WSSessionTime.class;
    }
}
