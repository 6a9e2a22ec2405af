/*
 * Reads the auto-idle switch from the private "config" preferences on first call and keeps it in a
 * static field, never rereading it. A stored 1 means on; anything else, or a missing key, means
 * off.
 */
package ru.aldera.hivetaxidriverapp.meter;

import android.content.Context;

import ru.aldera.hivetaxidriverapp.App;

public final class AutoIdleConfig {
    private static Boolean autoIdleCache = null;
    static float lastSpeed = 0.0f;

    static boolean isAutoIdle() {
        if (autoIdleCache == null) {
            autoIdleCache = Boolean.valueOf(App.instance.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("auto_idle", 0) == 1);
        }
        return autoIdleCache.booleanValue();
    }
}
