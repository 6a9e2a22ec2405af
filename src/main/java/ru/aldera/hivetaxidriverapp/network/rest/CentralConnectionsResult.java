/*
 * Gson target for the central connections reply; the list keeps the server's order, and this class
 * does no sorting by prio.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The dispatch servers, each a host:port with its priority (highest is tried first).
 */
public class CentralConnectionsResult {
    @SerializedName("urls")
    public List<URL> urls;

    public static class URL {
        @SerializedName("url")
        public String url;

        @SerializedName("prio")
        public int prio;
    }
}
