// Stand-in for Google Play services Maps (not served by any registry): compile-time class with
// only the members this app calls. A plain value holder; nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    /** Used by the GoogleMap stand-in's addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
