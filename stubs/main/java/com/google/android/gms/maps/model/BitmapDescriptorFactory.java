// Stand-in for Google Play services Maps (not served by any registry): compile-time class with
// only the members this app calls. Nothing is loaded; the descriptor keeps the resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * Works before any map exists; Maps requires its library to be initialized first.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
