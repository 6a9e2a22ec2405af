/*
 * Locates the per-order track files under the app's files directory, uploads one through the track
 * API with the device's ANDROID_ID, and deletes it. TrackWriter appends rows to the same
 * track<orderId>.csv path.
 */
package ru.aldera.hivetaxidriverapp.driver;

import android.provider.Settings;

import java.io.File;

import retrofit.mime.TypedFile;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

public final class TrackStorage {

    static String getTracksDir() {
        return ServiceLocator.getAppContext().getFilesDir().getAbsolutePath() + "/tracks";
    }

    // Выгрузить трек на сервер
    public final void uploadTrack2(long orderId) {
        File file = new File(getTracksDir(), "track" + orderId + ".csv");
        // When no file exists, nothing is sent and no callback is created.
        if(file.exists()) {
            TypedFile typedFile = new TypedFile("application/json; charset=UTF-8", file);

            final String id = Settings.Secure.getString(ServiceLocator.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            ServiceLocator.getTrackApi().uploadTrack("com.example.tracker", id, orderId, typedFile, new TrackUploadCallback(this, orderId));
        }
    }

    // Удалить один трек
    public static void deleteTrack(long orderId) {
        File file = new File(getTracksDir(), "track" + orderId + ".csv");
        try {
            // File.delete reports a missing file by returning false, and that result is ignored.
            file.delete();
        } catch (Exception ex) {
        }
    }

}
