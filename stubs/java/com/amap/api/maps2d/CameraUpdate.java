// Stand-in for the AMap 2D map SDK (com.amap.api:map2d), whose served build is made for the old
// support-library Fragment and cannot host in this androidx app; only the members the app calls.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

/** A camera move: to a position, or only a new zoom (position null). */
public class CameraUpdate {
    final CameraPosition position;
    final float zoom;

    CameraUpdate(CameraPosition position, float zoom) {
        this.position = position;
        this.zoom = zoom;
    }
}
