/*
 * Appends one comma-joined row to an order's track CSV on its own thread, creating the tracks
 * directory first when it is missing.
 */
package ru.aldera.hivetaxidriverapp.driver;

import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

final class TrackWriter extends Thread {
    final TrackStorage storage;
    final long orderId;
    final String[] values;

    TrackWriter(TrackStorage storage, long orderId, String[] values) {
        this.storage = storage;
        this.orderId = orderId;
        this.values = values;
    }

    @Override
    public final void run() {
        File tracksDir = new File(TrackStorage.getTracksDir());
        // Creates the directory on the first write, since the path below needs it to exist.
        tracksDir.mkdirs();

        String path = tracksDir.toString() + "/track" + this.orderId  + ".csv";
        FileWriter writer = null;
        try {
            // Opened in append mode, so rows pile up across fixes until the file is deleted after
            // an upload.
            writer = new FileWriter(path, true);
            String add = TextUtils.join(",", values) + "\n";
            writer.write(add);
            new StringBuilder("add track ").append(add);
        } catch (IOException ex) {
            // Write errors are only printed, and the row is dropped.
            ex.printStackTrace();
        } finally {
            if(writer != null) {
                try {
                    // Closed in finally, so the file handle is released even when the write fails.
                    writer.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

}
