/*
 * SQLite helper for gps.db, whose gps table holds one row per fix keyed by time, so two fixes with
 * the same time cannot both be stored.
 */
package ru.aldera.hivetaxidriverapp.meter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class GpsDatabaseHelper extends SQLiteOpenHelper {
    public GpsDatabaseHelper(Context context) {
        super(context, "gps.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database)
    {
        database.execSQL("CREATE TABLE gps (time BIGINT PRIMARY KEY, lat DOUBLE,lon DOUBLE);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        // Any version change drops all stored fixes and rebuilds the empty table through onCreate.
        database.execSQL("DROP TABLE IF EXISTS gps");
        this.onCreate(database);
    }
}
