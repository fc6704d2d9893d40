// Stand-in for the Google Maps SDK (play-services-maps): its served client draws the map in the Play services app,
// which the host does not have; only the members the app calls.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean myLocationButtonEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
