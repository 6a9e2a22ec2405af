/*
 * Base of every outgoing call: a subclass picks the method name, fills params with its own Params
 * subtype, and names the class its reply is parsed into.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

/**
 * An outgoing request: {"id":n,"method":"…","version":"2.0","params":{…}}. Gson leaves out null
 * fields, so a request without a version or params sends neither key.
 */
public abstract class WSRequest {
    @SerializedName("id")
    public int id;
    @SerializedName("method")
    public String method;
    @SerializedName("version")
    public String version;
    @SerializedName("params")
    public Params params;

    public WSRequest(String method) {
        this(method, null);
    }

    public WSRequest(String method, String version) {
        // The id is taken from WSConnector when the object is built, so each request holds its id
        // before it is ever sent.
        id = WSConnector.getNextRequestId();
        this.method = method;
        this.version = version;
    }

    /**
     * The class the reply with this request's id is parsed into.
     */
    public abstract Class getHandlerClass();

    /**
     * Empty base type; each request's subclass adds its own fields.
     */
    public static class Params {
    }
}
