package com.tuya.smart.android.common.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs start-up tasks off the main thread, one after another.
 */
public class Coordinator {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "coordinator");
        t.setDaemon(true);
        return t;
    });

    public static void postTask(TaggedRunnable task) {
        EXECUTOR.execute(task);
    }

    /** A task with a name (for logs). */
    public abstract static class TaggedRunnable implements Runnable {
        public final String tag;

        public TaggedRunnable(String tag) {
            this.tag = tag;
        }
    }
}
