// Stand-in for Google Play services Maps (not served by any registry): compile-time class with
// only the members this app and android-maps-utils' SphericalUtil use. It carries its values.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Stored as given; Maps clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
