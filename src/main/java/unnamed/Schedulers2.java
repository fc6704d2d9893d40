/*
 * Static access point for the schedulers, each built once on first use by double-checked locking.
 * Several ExecutorService accessors return the same computation pool, wrappedExecutor returns a
 * new facade over the shared invoke scheduler on each call, and looper(name) keeps one
 * HandlerThread Looper per name.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.asynclib.schedulers.Scheduler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;

public final class Schedulers2 {
    /**
     * volatile makes the fully built scheduler visible to threads that skip the lock.
     */
    private static volatile Scheduler computationScheduler;
    private static volatile Scheduler invokeScheduler;
    private static volatile Scheduler mainScheduler;
    private static volatile Scheduler globalScheduler;

    private static ConcurrentMap<String, Looper> looperCache = new ConcurrentHashMap<String, Looper>();

    public static Scheduler computation() {
        if (computationScheduler == null) {
            // Each scheduler locks on its own class object, so building one never waits on
            // building another.
            synchronized (ComputationScheduler.class) {
                if (computationScheduler == null) {
                    computationScheduler = new ComputationScheduler();
                }
            }
        }

        return computationScheduler;
    }

    /** The background scheduler for long-running work (the computation pool). */
    public static Scheduler background() {
        return computation();
    }

    public static Scheduler invoke() {
        if (invokeScheduler == null) {
            synchronized (InvokeScheduler.class) {
                if (invokeScheduler == null) {
                    invokeScheduler = new InvokeScheduler();
                }
            }
        }

        return invokeScheduler;
    }

    public static Scheduler main() {
        if (mainScheduler == null) {
            synchronized (MainScheduler.class) {
                if (mainScheduler == null) {
                    mainScheduler = new MainScheduler();
                }
            }
        }

        return mainScheduler;
    }

    public static Scheduler global() {
        if (globalScheduler == null) {
            synchronized (GlobalScheduler.class) {
                if (globalScheduler == null) {
                    globalScheduler = new GlobalScheduler();
                }
            }
        }

        return globalScheduler;
    }

    /** The background executor most callers run their work on (the computation pool). */
    public static ExecutorService getInstance() {
        return computationExecutor();
    }

    public static ExecutorService getExecutor() {
        return computationExecutor();
    }

    public static ExecutorService io() {
        return computationExecutor();
    }

    private static volatile ExecutorService singleExecutor;

    /** One worker thread: tasks run one after another in the order given. */
    public static ExecutorService single() {
        if (singleExecutor == null) {
            synchronized (Schedulers2.class) {
                if (singleExecutor == null) {
                    // Built with the default thread factory, so unlike the named pools its thread
                    // is not a daemon.
                    singleExecutor = java.util.concurrent.Executors.newSingleThreadExecutor();
                }
            }
        }
        return singleExecutor;
    }

    public static Looper getLooper() {
        return globalLooper();
    }

    public static ExecutorService wrappedExecutor() {
        return new WrappedExecutorService();
    }

    public static ExecutorService computationExecutor() {
        // The cast holds because computation() only ever assigns a ComputationScheduler.
        ComputationScheduler scheduler = (ComputationScheduler) computation();
        return scheduler.executor();
    }

    public static Looper globalLooper() {
        GlobalScheduler scheduler = (GlobalScheduler) global();
        return scheduler.handler.getLooper();
    }

    public static Looper looper(String name) {
        // A null name throws NullPointerException from ConcurrentHashMap; an empty one throws
        // IllegalArgumentException from newHandler.
        if (looperCache.containsKey(name)) {
            return looperCache.get(name);
        }
        return createLooper(name);
    }

    private static Looper createLooper(String name) {
        Handler handler = Observable2.newHandler(name);
        //已存在同名Looper时, 退出新建的线程
        if (looperCache.putIfAbsent(name, handler.getLooper()) != null) {
            handler.getLooper().quit();
        }

        // Reading back from the map gives every caller the stored Looper, not the quit one.
        return looperCache.get(name);
    }
}
