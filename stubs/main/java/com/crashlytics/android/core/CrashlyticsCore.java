// Stand-in for Crashlytics (not served by any registry): compile-time class with only the
// members this app calls. Nothing is kept or reported.
package com.crashlytics.android.core;

public class CrashlyticsCore {
    public CrashlyticsCore() {
    }

    public void setUserIdentifier(String identifier) {
    }
}
