/*
 * A Retrofit interface for one GET whose JSON reply Gson maps to VersionResult. It returns the
 * value directly instead of taking a Callback, so the caller's thread blocks until the reply
 * comes.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The version host. The call is synchronous: it runs on VersionCheckThread.
 */
public interface VersionApi {
    @GET("/api/1.0/version")
    public VersionResult getCurrentVersion(@Query("app") String app);
}
