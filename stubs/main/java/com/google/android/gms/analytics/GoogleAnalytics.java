// Stand-in for Google Analytics (not served by any registry): compile-time class with only the
// members this app calls. Nothing is reported.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * The tracking id is ignored here; in Analytics it picks the property hits go to.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
