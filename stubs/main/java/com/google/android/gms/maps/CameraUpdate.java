// Stand-in for Google Play services Maps (not served by any registry): compile-time class made
// only by CameraUpdateFactory. It holds either a whole camera position or a new target.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final CameraPosition position;
    final LatLng target;

    CameraUpdate(CameraPosition position, LatLng target) {
        this.position = position;
        this.target = target;
    }

    /** The camera after this update, starting from the current one. */
    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
    }
}
