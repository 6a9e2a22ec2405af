/*
 * Carries the method name "Profile.register" up to WSRequest. getHandlerClass names
 * WSProfileRegister as the class paired with this request for its reply.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import ru.aldera.hivetaxidriverapp.network.WSRequest;

public class WSProfileRegister$Request extends WSRequest {
    public WSProfileRegister$Request() {
        super("Profile.register");
    }

    @Override
    public Class getHandlerClass() {
        return WSProfileRegister.class;
    }
}
