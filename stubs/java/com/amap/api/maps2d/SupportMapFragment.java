// Stand-in for the AMap 2D map SDK (com.amap.api:map2d), whose served build is made for the old
// support-library Fragment and cannot host in this androidx app; only the members the app calls.
package com.amap.api.maps2d;

/** The fragment that shows the map; draws nothing here. */
public class SupportMapFragment extends androidx.fragment.app.Fragment {
    private final AMap map = new AMap();

    public AMap getMap() {
        return map;
    }
}
