// Stand-in for the AMap 2D map SDK (com.amap.api:map2d), whose served build is made for the old
// support-library Fragment and cannot host in this androidx app; only the members the app calls.
package com.amap.api.maps2d;

/**
 * Both flags are only stored; the SDK's settings show or hide the map's controls.
 */
public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
