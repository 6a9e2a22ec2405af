// Stand-in for Google Analytics (not served by any registry): compile-time class with only the
// members this app calls.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
    private HitBuilders() {
    }

    public static final class ScreenViewBuilder {
        public ScreenViewBuilder() {
        }

        public Map<String, String> build() {
            // Always empty in this stub; in Analytics the map already holds the screen-view hit
            // type.
            return new HashMap<String, String>();
        }
    }
}
