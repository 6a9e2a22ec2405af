// Stand-in for Google Play services Maps (not served by any registry): compile-time class with
// only the members this app calls. It shows no map; getMapAsync hands its GoogleMap stand-in
// straight to the callback.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // a layout's <fragment> must give a view: an empty one where the map would be drawn
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Calls back inside this call; Maps calls back later on the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
