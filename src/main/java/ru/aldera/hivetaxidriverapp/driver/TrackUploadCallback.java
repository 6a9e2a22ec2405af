/*
 * Receives the result of a track upload and deletes the order's local track file, whether the
 * server accepted it or the request failed.
 */
package ru.aldera.hivetaxidriverapp.driver;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class TrackUploadCallback implements Callback {
    final TrackStorage owner;
    final long orderId;

    TrackUploadCallback(TrackStorage owner, long orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public final void success(Object data, Response response) {
        TrackStorage.deleteTrack(this.orderId);
    }

    @Override
    public final void failure(RetrofitError error) {
        TrackStorage.deleteTrack(this.orderId);
    }
}
