// Stand-in for the AMap 2D map SDK (com.amap.api:map2d), whose served build is made for the old
// support-library Fragment and cannot host in this androidx app; only the members the app calls.
package com.amap.api.maps2d;

/** Feeds the map's "my location" layer. */
public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(android.location.Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
