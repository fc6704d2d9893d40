/*
 * Routes two named destinations to activities and starts each for a result with the caller's
 * request code and extras. "map_geofence" opens GeoFenceActivity and "request_permission_activity"
 * opens RequestLocationPermissionActivity. Any other route does nothing. The context must be an
 * Activity because it is cast before starting.
 */
package com.tuya.smart.map.geofence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.ActivityNavigator;
import unnamed.RouteHandler;

public class MapGeoFenceModuleApp extends RouteHandler {

    @Override
    public void route(Context context, String route, Bundle bundle, int requestCode) {
        if (TextUtils.equals(route, "map_geofence")) {
            Intent intent = new Intent(context, GeoFenceActivity.class);
            intent.putExtras(bundle);
            ActivityNavigator.startActivityForResult((Activity) context, intent, requestCode, 0, false);
        } else if (TextUtils.equals(route, "request_permission_activity")) {
            Intent intent = new Intent(context, RequestLocationPermissionActivity.class);
            intent.putExtras(bundle);
            ActivityNavigator.startActivityForResult((Activity) context, intent, requestCode, 3, false);
        }
    }
}
