package com.tuya.smart.android.common.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's shared background pool for work off the main thread.
 */
public class TuyaExecutor {

    private static final TuyaExecutor INSTANCE = new TuyaExecutor();

    private final ThreadPoolExecutor callerRunsPool = new ThreadPoolExecutor(2, 8, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(64), r -> {
                Thread t = new Thread(r, "tuya-executor");
                t.setDaemon(true);
                return t;
            }, new ThreadPoolExecutor.CallerRunsPolicy());

    public static TuyaExecutor getInstance() {
        return INSTANCE;
    }

    /** Runs the task on the pool; when the pool is full the caller's thread runs it. */
    public void excutorCallerRunsPolicy(Runnable task) {
        callerRunsPool.execute(task);
    }
}
