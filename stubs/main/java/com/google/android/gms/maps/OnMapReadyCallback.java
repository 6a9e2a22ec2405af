// Stand-in for Google Play services Maps (not served by any registry): compile-time interface
// with only the members this app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
