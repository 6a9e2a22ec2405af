// Stand-in for Google Play services Maps (not served by any registry): compile-time class with
// only the members this app calls. It shows no map; getMapAsync hands its GoogleMap stand-in
// straight to the callback.
package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
