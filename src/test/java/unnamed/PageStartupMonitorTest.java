/*
 * Checks page startup monitoring and health reporting for the running application. A HomeActivity
 * opened through the "home" scheme must report its tab fragment's startup to a callback registered
 * on HomeSession. That record must be kept in the session's page list and uploaded to CloudStandIn
 * as a statistics event. A listener on ActivityTracker2 follows the tab fragment's visibility
 * through the activity lifecycle, and stopping the only activity must upload a Base64,
 * gzip-compressed health report that contains page performance. setUp signs in, registers the
 * tracker with this test's application and adds the callback, which tearDown removes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tuya.smart.apm.lifecycle.ActivityTracker2;
import com.tuya.smart.apm.page.ActivityStartupInfo;
import com.tuya.smart.apm.page.FragmentStartupInfo;
import com.tuya.smart.apm.page.IPageStartupCallback;
import com.tuya.smart.apm.page.PageStartupInfo;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * App health: the application (SmartApplication -> AppBootstrap -> ApmStarter) starts the page
 * startup monitor; opening the home screen records the start of its tab fragment and uploads its
 * startup time to the usage statistics; leaving the app uploads the launch's health report, with its pages' performance.
 */
@RunWith(RobolectricTestRunner.class)
public class PageStartupMonitorTest {
    /**
     * Collects every fragment startup the callback receives, in arrival order.
     */
    private final List<FragmentStartupInfo> reported = new ArrayList<>();
    /**
     * Activity startups are deliberately ignored; only fragment startups are collected.
     */
    private final IPageStartupCallback callback = new IPageStartupCallback() {
        @Override
        public void onReportActivityStartup(ActivityStartupInfo info) {
        }

        @Override
        public void onReportFragmentStartup(FragmentStartupInfo info) {
            reported.add(info);
        }
    };

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret1");
        // Must run before any activity is built, so the tracker sees their lifecycles.
        trackThisApplication(RuntimeEnvironment.getApplication());
        HomeSession.Companion.getInstance().addCallback(callback);
    }

    @After
    public void tearDown() {
        HomeSession.Companion.getInstance().removeCallback(callback);
    }

    @Test
    public void openingHomeRecordsTheStartOfItsTabFragment() throws Exception {
        // A plain activity serves as the launcher for the scheme; the intent it started is then
        // used to build HomeActivity, so the activity gets the extras the router set.
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.openScheme(splash, "home");
        Intent started = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        // Runs the main-looper work posted during setup, which is where the fragment startup gets
        // reported.
        shadowOf(Looper.getMainLooper()).idle();

        String homeKey = PageNames.INSTANCE.getActivityKey(home);
        String tabKey = PageNames.INSTANCE.getFragmentKey(home.getShell().getCurrentFragment());
        // If the tab fragment was reported more than once, the last matching report wins.
        FragmentStartupInfo info = null;
        for (FragmentStartupInfo r : reported) {
            if (tabKey.equals(r.getCurrentFragment())) {
                info = r;
            }
        }
        assertTrue("no start reported for " + tabKey + ": " + reported.size(), info != null);
        assertEquals(homeKey, info.getAttachedActivity());
        assertTrue(info.getCreateCost() >= 0 && info.getRenderCost() >= 0);
        boolean kept = false;
        for (PageStartupInfo p : HomeSession.Companion.getInstance().getPageInfos()) {
            // Compares identities, so the page list must hold the very object that was reported,
            // not an equal copy.
            kept |= p == info;
        }
        assertTrue("start kept in the page list", kept);

        // PageStartupReporter (registered by the application) hands it on to the usage statistics
        com.alibaba.fastjson.JSONObject startup = null;
        // Polls for up to 500 rounds until an event with this exact event ID and this fragment's
        // class name as its "page" attribute appears.
        for (int i = 0; i < 500 && startup == null; i++) {
            for (com.alibaba.fastjson.JSONObject e : CloudStandIn.state().table("statEvents").values()) {
                if ("c7b81b77753f7e2e0e23fef61e98e59f".equals(e.getString("eventID"))
                        && HomePageFragment.class.getName().equals(e.getJSONObject("attributes").getString("page"))) {
                    startup = e;
                }
            }
            HomeFamilyTestSupport.idle();
        }
        assertTrue("startup time uploaded", startup != null);
    }

    @Test
    public void theTabFragmentIsVisibleFromItsStartUntilItStops() {
        List<Boolean> shown = new ArrayList<>();
        // Records visibility changes of HomePageFragment only, in order, so the last element is
        // the current state.
        ActivityLifecycleDispatcher<Object> listener = new ActivityLifecycleDispatcher<Object>() {
            @Override
            public void onFragmentVisibilityChanged(androidx.fragment.app.Fragment fragment, BaseFragmentActivity activity, boolean visible) {
                if (fragment instanceof HomePageFragment) {
                    shown.add(visible);
                }
            }
        };
        // Added before the activity is built so the first visibility change is caught; removed in
        // finally so later tests do not feed this list.
        ActivityTracker2.Companion.getInstance().addFragmentListener(listener);
        try {
            Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
            SchemeRouter.openScheme(splash, "home");
            org.robolectric.android.controller.ActivityController<HomeActivity> home =
                    Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // After setup and idling, the latest change must be visible; after pause and stop it
            // must be hidden.
            assertEquals(Boolean.TRUE, shown.get(shown.size() - 1));
            home.pause().stop();
            assertEquals(Boolean.FALSE, shown.get(shown.size() - 1));
        } finally {
            ActivityTracker2.Companion.getInstance().removeFragmentListener(listener);
        }
    }

    @Test
    public void leavingTheAppUploadsItsHealthReport() throws Exception {
        // The only activity of this test goes all the way to stop, which is what counts as leaving
        // the app.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        com.alibaba.fastjson.JSONObject report = null;
        // Each round advances the main looper's clock by 100 ms and sleeps 20 ms of real time for
        // background threads, for up to 500 rounds; a later matching event replaces an earlier
        // one.
        for (int i = 0; i < 500 && report == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            for (com.alibaba.fastjson.JSONObject e : CloudStandIn.state().table("statEvents").values()) {
                report = "f7a456d86fff28110f8cb0dbd540171f".equals(e.getString("eventID")) ? e : report;
            }
        }
        assertTrue("health report uploaded", report != null && report.getJSONObject("attributes").getString("data") != null);
        // with the page's performance (ApmStarter starts its monitor): frames and memory while it showed
        byte[] data = java.util.Base64.getDecoder().decode(report.getJSONObject("attributes").getString("data"));
        String health = new String(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(data)).readAllBytes(), "UTF-8");
        // Passes the whole report as the failure message, so a failure shows what was uploaded.
        assertTrue(health, health.contains("\"pagePerformance\":[{"));
    }

    /**
     * The tracker registers with the first application of the process only (as on a device);
     * Robolectric makes a new one for each test, so a later test registers it with its own.
     */
    static void trackThisApplication(Application app) throws Exception {
        // Reads Application's private callback list by reflection; a callback whose class name
        // starts with ActivityTracker2's name, nested classes included, means the tracker is
        // already registered with this application.
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        for (Object c : (List<?>) callbacks.get(app)) {
            if (c.getClass().getName().startsWith(ActivityTracker2.class.getName())) {
                return;
            }
        }
        // The initialized flag is cleared before registerLifecycle so the tracker registers again
        // with this new application instead of treating itself as done.
        Field initialized = ActivityTracker2.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(ActivityTracker2.Companion.getInstance(), false);
        ActivityTracker2.Companion.getInstance().registerLifecycle(app);
    }
}
