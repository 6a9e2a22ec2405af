// Stand-in for Fabric (not served by any registry): compile-time class with only the members
// this app calls. Nothing is started.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
