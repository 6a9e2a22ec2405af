// Stand-in for Crashlytics (not served by any registry): compile-time class with only the
// members this app calls. Nothing is reported.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final Crashlytics INSTANCE = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    public Crashlytics() {
    }

    public static Crashlytics getInstance() {
        return INSTANCE;
    }
}
