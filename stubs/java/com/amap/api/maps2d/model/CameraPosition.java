// Stand-in for the AMap 2D map SDK (com.amap.api:map2d), whose served build is made for the old
// support-library Fragment and cannot host in this androidx app; only the members the app calls.
package com.amap.api.maps2d.model;

/** Where the map camera looks: centre, zoom, tilt and bearing. */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
