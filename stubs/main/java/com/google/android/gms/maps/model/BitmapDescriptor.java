// Stand-in for Google Play services Maps (not served by any registry): compile-time class with
// only the members this app calls. It holds the drawable resource id it was made from.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
