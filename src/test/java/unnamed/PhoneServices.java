package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Debug;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.cloud.SceneApis;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowPausedChoreographer;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The phone's services that the host lacks (AppRunnerTest's phone; instrument com.google.android.gms.common): Google Play
 * services are installed, the activity service reports the process's memory, frames follow the display's vsync, and the geocoder names the place of the stand-in world (the cloud stand-in's cities) within a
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
            // On the main thread the paused simulated clock is kept, so sleeps there stay instant
            // and repeatable; any other thread blocks in real time.
            if (Looper.getMainLooper().isCurrentThread()) {
                ShadowPausedSystemClock.sleep(millis);
            } else {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so a caller's loop can still see the interrupt
                    // and stop.
                    Thread.currentThread().interrupt();
                }
            }
        }

        /**
         * Marked as the resetter, so the simulated clock returns to its starting state between
         * tests by delegating to the parent shadow.
         */
        @Resetter
        public static void reset() {
            ShadowPausedSystemClock.reset();
        }
    }

    /**
     * The phone's display (every test, robolectric.properties): a frame callback runs at the next vsync, after the work
     * the main thread has due; the host's ran it at once, moving its clock on a frame, so a callback that posts itself
     * each frame (the page performance monitor's frame counter) never let the main thread go idle.
     */
    @Implements(Choreographer.class)
    public static class Display extends ShadowPausedChoreographer {
        /**
         * The real Choreographer behind this shadow, injected by Robolectric; its own delayed post
         * is used below.
         */
        @RealObject
        private Choreographer display;

        @Implementation
        protected void postFrameCallback(Choreographer.FrameCallback callback) {
            // A 1 ms delay sends the callback through the delayed queue. It then runs only once
            // the paused looper reaches that time, not during the post itself.
            display.postFrameCallbackDelayed(callback, 1);
        }
    }

    /** The phone's memory report of its processes (the host's activity service gives none): the JVM's heap in use. */
    @Implements(ActivityManager.class)
    public static class Memory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // Makes one entry per requested pid, in the same order. Every entry reports the same
            // JVM-wide figure, whatever the pid.
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                // Heap in use is total minus free bytes, and shifting right by 10 gives kilobytes.
                // For example, 64 MiB used is 67108864 >> 10 = 65536.
                infos[i].dalvikPss = (int) ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) >> 10);
            }
            return infos;
        }
    }

    /**
     * Every context is answered with ConnectionResult.SUCCESS, so code that checks for Play
     * services always takes the available path.
     */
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
            // The result is an empty list, not null, when no city is near enough; at most one
            // address is ever returned.
            List<Address> found = new ArrayList<>();
            JSONObject city = SceneApis.nearestCity(CloudStandIn.state(), lat, lng);
            // The distance is plain Euclidean in degrees. A city at 30.2, 120.1 against a point at
            // 30.0, 120.0 gives hypot(0.2, 0.1) ≈ 0.22, which is within 1. A city 1.5 degrees away
            // in latitude alone is dropped.
            if (city != null && Math.hypot(city.getDoubleValue("lat") - lat, city.getDoubleValue("lon") - lng) <= 1) {
                Address address = new Address(Locale.US);
                address.setLocality(city.getString("city"));
                address.setCountryCode(city.getString("countryCode"));
                // The address carries the queried point, not the city's own coordinates.
                address.setLatitude(lat);
                address.setLongitude(lng);
                found.add(address);
            }
            return found;
        }
    }
}
