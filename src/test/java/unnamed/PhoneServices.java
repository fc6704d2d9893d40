package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.cloud.SceneApis;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The phone's services that the host lacks (AppRunnerTest's phone; instrument com.google.android.gms.common): Google Play
 * services are installed, and the geocoder names the place of the stand-in world (the cloud stand-in's cities) within a
 * degree of a point, nothing farther out.
 */
public class PhoneServices {
    /**
     * A phone's SystemClock.sleep (every test, robolectric.properties): off the main thread it waits as on a device; the
     * host's moves the simulated clock on instead, so a worker's sleep loop (the method-cost monitor's time updater)
     * would run every time-out of the app out at once.
     */
    @Implements(SystemClock.class)
    public static class Clock extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            if (Looper.getMainLooper().isCurrentThread()) {
                ShadowPausedSystemClock.sleep(millis);
            } else {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Resetter
        public static void reset() {
            ShadowPausedSystemClock.reset();
        }
    }

    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            List<Address> found = new ArrayList<>();
            JSONObject city = SceneApis.nearestCity(CloudStandIn.state(), lat, lng);
            if (city != null && Math.hypot(city.getDoubleValue("lat") - lat, city.getDoubleValue("lon") - lng) <= 1) {
                Address address = new Address(Locale.US);
                address.setLocality(city.getString("city"));
                address.setCountryCode(city.getString("countryCode"));
                address.setLatitude(lat);
                address.setLongitude(lng);
                found.add(address);
            }
            return found;
        }
    }
}
