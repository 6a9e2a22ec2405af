/*
 * A Retrofit interface: getConnections sends a GET with the app name as a query parameter and
 * reports back asynchronously through the callback.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The central server: which dispatch servers serve this application.
 */
public interface ApiCentral {
    @GET("/api/central/1.0/connections")
    public void getConnections(@Query("app") String app, Callback<CentralConnectionsResult> callback);
}
