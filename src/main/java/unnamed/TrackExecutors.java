/*
 * Two process-wide executors created when the class loads. SERIAL runs one task at a time in the
 * order tasks were submitted. DEFAULT adds threads on demand and reuses idle ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The trackers' background threads: one that runs tasks in order, and a shared pool.
 */
public final class TrackExecutors {

    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();
    private static final ExecutorService DEFAULT = Executors.newCachedThreadPool();

    private TrackExecutors() {
    }

    public static ExecutorService getSerialExecutor() {
        return SERIAL;
    }

    public static ExecutorService getDefaultExecutor() {
        return DEFAULT;
    }
}
