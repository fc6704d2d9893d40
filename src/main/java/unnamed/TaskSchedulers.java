/*
 * Wraps one main-looper Handler, created at class load, in a shared Executor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Where tasks run: the main thread. */
public final class TaskSchedulers {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Each execute call posts to the main queue, so the task runs later even when called on the
     * main thread; post's boolean result is ignored.
     */
    private static final Executor MAIN_THREAD = MAIN::post;

    private TaskSchedulers() {
    }

    public static Executor mainThread() {
        return MAIN_THREAD;
    }
}
