/*
 * Static pass-through that forwards tracing start, stop and flush to TracingBackend.
 */
package unnamed;

public class TracingController {
    public static void startTracing() {
        TracingBackend.startTracing();
    }

    public static void stopTracing() {
        TracingBackend.stopTracing();
    }

    public static void flushTracing() {
        TracingBackend.flushTracing();
    }
}
