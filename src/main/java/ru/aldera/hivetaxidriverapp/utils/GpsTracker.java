/*
 * Records the device's GPS track in a local SQLite table and reads it back by time range.
 * startTracking attaches a GpsListener, which fills lastLocation, lastSavedLocation and
 * pendingPoints and hands each five-point batch to savePoints. loadPoints returns the stored
 * points for a time window. Both database methods lock on dbHelper, so a batch insert and a query
 * never overlap.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.meter.GpsDatabaseHelper;
import ru.aldera.hivetaxidriverapp.meter.GpsFix;

public final class GpsTracker {

    /**
     * Newest fix from the listener, held as a copy; null until the first fix arrives.
     */
    public Location lastLocation;

    /**
     * Shared with GpsListener, which adds each fix and clears the set after passing it to
     * savePoints.
     */
    HashSet<GpsFix> pendingPoints = new HashSet<>(5);
    /**
     * Last fix posted to the bus; the listener compares each new fix against it.
     */
    Location lastSavedLocation;
    GpsDatabaseHelper dbHelper;
    LocationListener listener;

    public GpsTracker(Context context) {
        dbHelper = new GpsDatabaseHelper(context);
    }

    public final void startTracking(Context context) {
        LocationManager lm;
        lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            try {
                listener = new GpsListener(this);
                // Asks for GPS updates every 1000 ms with no minimum distance. Any exception here,
                // such as a missing location permission, leaves updates off while listener is
                // already set.
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, listener);
            } catch (Exception e) {
            }
        }
    }

    public final void stopTracking() {
        if (listener != null) {
            LocationManager lm = (LocationManager) ServiceLocator.getAppContext().getSystemService(Context.LOCATION_SERVICE);
            lm.removeUpdates(listener);
        }
    }

    /**
     * Inserts every fix in one transaction and returns the row id of the last insert, -1 if that
     * insert failed, or -2 when the set is empty.
     */
    public final long savePoints(HashSet<GpsFix> fixes) {
        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            long result = -2L;
            db.beginTransaction();
            try {
                final Iterator<GpsFix> iterator = fixes.iterator();
                while (iterator.hasNext()) {
                    GpsFix point = iterator.next();
                    ContentValues cv = new ContentValues();
                    cv.put("time", point.time);
                    cv.put("lat", point.lat);
                    cv.put("lon", point.lon);
                    result = db.insert("gps", null, cv);
                }
            } catch (Exception e) {

            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            return result;
        }
    }

    public final List<GpsFix> loadPoints(long fromUtc, long toUtc) {
        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Both bounds are inclusive and rows come back sorted by time.
            Cursor cursor = db.query("gps", null, "time >= " + fromUtc + " AND time <= " + toUtc, null, null, null, "time");

            final List<GpsFix> result;
            // Returns null, not an empty list, when no row matches.
            if ((cursor == null) || (!cursor.moveToFirst())) {
                result = null;
            } else {
                result = new ArrayList<>();
                do {
                    // Reads columns by position, so it relies on the table order being time, lat,
                    // lon.
                    result.add(new GpsFix(cursor.getLong(0), cursor.getDouble(1), cursor.getDouble(2)));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            return result;
        }
    }
}
