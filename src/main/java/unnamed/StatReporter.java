/*
 * Each public method builds a map of string parameters and passes it, with an event name, to
 * report. report looks up the StatService through the app's service manager on every call and
 * drops the event when none is registered. Values are converted with String.valueOf, so a null
 * becomes the text "null" rather than being left out.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.ReactContext;
import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports RN panel timings, launches and crashes to the stat service (when registered).
 */
public final class StatReporter {
    private static final String EVENT_LAYOUT = "rn_panel_first_layout";
    private static final String EVENT_CONTEXT = "rn_panel_context_ready";
    private static final String EVENT_BUNDLE = "rn_panel_launch";
    private static final String EVENT_CRASH = "rn_panel_java_crash";

    public static String getStatAppKey() {
        return EVENT_LAYOUT;
    }

    public static String getStatAppSecret() {
        return EVENT_CONTEXT;
    }

    /** mode "0" a whole-bundle page, "1" a split-bundle page. */
    public static void reportDuration(Activity activity, long startTime, String mode, String event) {
        Map<String, String> params = new HashMap<>();
        // The duration is the milliseconds elapsed since startTime, so startTime must come from
        // System.currentTimeMillis(). For example, a start 1200 ms ago gives "1200".
        params.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
        params.put("mode", mode);
        // A null activity still reports, just without devId and uiId.
        if (activity != null) {
            params.put("devId", String.valueOf(ActivityExtras.getDevId(activity)));
            params.put("uiId", String.valueOf(ActivityExtras.getUiId(activity)));
        }
        report(event, params);
    }

    public static void reportBundleEvent(Bundle launchOptions) {
        Map<String, String> params = new HashMap<>();
        // Only devId inside devInfo is read. With no launch options or no devInfo bundle, the
        // launch event goes out with an empty map.
        Bundle devInfo = launchOptions == null ? null : launchOptions.getBundle("devInfo");
        if (devInfo != null) {
            params.put("devId", String.valueOf(devInfo.getString("devId")));
        }
        report(EVENT_BUNDLE, params);
    }

    public static void reportJavaCrash(ReactContext reactContext, Map<String, Object> attrs, String stackTrace) {
        Map<String, String> params = new HashMap<>();
        // attrs must not be null. stack is put after the attribute values, so an attribute named
        // stack is overwritten.
        for (Map.Entry<String, Object> e : attrs.entrySet()) {
            params.put(e.getKey(), String.valueOf(e.getValue()));
        }
        params.put("stack", stackTrace);
        report(EVENT_CRASH, params);
    }

    private static void report(String event, Map<String, String> params) {
        // The service is not cached here; each report asks the service manager again.
        StatService statService = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());
        if (statService != null) {
            // Uses the StatService overload that takes a map of strings.
            statService.a(event, params);
        }
    }
}
