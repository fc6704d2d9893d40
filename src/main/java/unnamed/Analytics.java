/*
 * Has two static entry points: onEvent forwards the event id to StatsTracker, and report sends a
 * caught throwable's stack trace text to the crash service.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.tuya.smart.crashcaught.report.api.TuyaCrashService;

/**
 * Counts a user action as a statistics event.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void onEvent(Context context, String eventId) {
        StatsTracker.trackEvent(eventId);
    }

    /** Hands an error the app caught to the crash service. */
    public static void report(Context context, Throwable error) {
        TuyaCrashService service = AppServices.getService(TuyaCrashService.class.getName());
        // When no crash service is registered, the error is dropped silently.
        if (service != null) {
            service.reportJavaCrash(context, Log.getStackTraceString(error));
        }
    }
}
