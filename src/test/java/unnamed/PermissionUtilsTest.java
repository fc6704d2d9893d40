/*
 * Checks two small helpers under Robolectric: asking for a runtime permission, and reading whether
 * Wi-Fi is off. The permission test runs in a fixed order. First a request for a permission that
 * is not granted returns false and records the caller's code. The shadow application then grants
 * it. After that a second request returns true and records nothing new.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A missing permission is asked for with the caller's request code; once granted it is not asked again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUtilsTest {

    @Test
    public void missingPermissionIsRequestedThenGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String location = Manifest.permission.ACCESS_FINE_LOCATION;
        assertFalse(PermissionUtils.requestPermission(location, 222, activity));
        // The shadow keeps only the last request, so 222 here shows that the false result above
        // came with a real request.
        assertEquals(222, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(location);
        assertTrue(PermissionUtils.hasPermission(location, activity));
        assertTrue(PermissionUtils.requestPermission(location, 223, activity));
        // This is still 222, not 223: a granted permission returns true without a new request, so
        // the last recorded request stays the same.
        assertEquals(222, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void wifiSwitchedOffIsReported() {
        // The activity is built but not set up; only its application context is needed to reach
        // the Wi-Fi service.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        assertTrue(NetworkUtils.isWifiDisabled(activity));
        // A null context gives false rather than throwing.
        assertFalse(NetworkUtils.isWifiDisabled(null));
    }
}
