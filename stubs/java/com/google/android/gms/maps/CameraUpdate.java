// Stand-in for the Google Maps SDK (play-services-maps): its served client draws the map in the Play services app,
// which the host does not have; only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move. */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
