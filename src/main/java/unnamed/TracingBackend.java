/*
 * Opens one platform trace section named "app-start" and later closes it. A static flag makes
 * repeated starts or stops do nothing.
 */
package unnamed;

import android.os.Trace;

/**
 * Start-up tracing through the platform's trace sections.
 */
public class TracingBackend {
    private static boolean tracing;

    public static synchronized void startTracing() {
        if (!tracing) {
            Trace.beginSection("app-start");
            tracing = true;
        }
    }

    public static synchronized void stopTracing() {
        if (tracing) {
            // Trace sections pair up per thread, so stopTracing belongs on the thread that called
            // startTracing.
            Trace.endSection();
            tracing = false;
        }
    }

    public static synchronized void flushTracing() {
        stopTracing();
    }
}
