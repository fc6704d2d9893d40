// Stand-in for the AMap 2D map SDK (com.amap.api:map2d), whose served build is made for the old
// support-library Fragment and cannot host in this androidx app; only the members the app calls.
package com.amap.api.maps2d;

import android.content.Context;

public final class MapsInitializer {
    private static Context context;

    public static void initialize(Context c) throws android.os.RemoteException {
        context = c == null ? null : c.getApplicationContext();
    }
}
