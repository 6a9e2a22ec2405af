// Stand-in for Google Analytics (not served by any registry): compile-time class with only the
// members this app calls. It keeps nothing and sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public final class Tracker {
    Tracker() {
    }

    /**
     * Ignored here; Analytics would report uncaught exceptions when this is enabled.
     */
    public void enableExceptionReporting(boolean enable) {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
