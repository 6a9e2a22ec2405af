/*
 * Retrofit builds the POST from the annotations and sends the file as the request body. Because
 * the method returns void and takes a Callback, Retrofit runs the call asynchronously and hands
 * the raw Response to the callback.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * The track host: an order's GPS track file is posted as the request body.
 */
public interface TrackApi {
    /**
     * The app, device and order values go in the query string, not in the uploaded body.
     */
    @POST("/api/1.0/track")
    public void uploadTrack(@Query("app") String app, @Query("device") String deviceId, @Query("order") long orderId, @Body TypedFile file, Callback<Response> callback);
}
