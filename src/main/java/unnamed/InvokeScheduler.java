/*
 * Runs each task on a single-thread Worker borrowed from a WorkerRecycler. The task is wrapped so
 * that, when it finishes or throws, its worker goes back to the idle queue with an expiry 60
 * seconds ahead, and the recycler's own thread periodically shuts down workers idle past that
 * expiry. A worker stays out of the queue while its task waits or runs, so it is not handed to two
 * tasks at once. cachedExecutor separately supplies one shared cached pool, created on first use.
 */
package unnamed;

import com.tuya.smart.asynclib.schedulers.Scheduler;

import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

class InvokeScheduler implements Scheduler {

    final WorkerRecycler recycler = new WorkerRecycler();
    private final AtomicReference<ExecutorService> cachedExecutor = new AtomicReference<ExecutorService>(null);

    @Override
    public void execute(Runnable runnable) {
        Worker worker = recycler.get();
        if (worker != null) {
            worker.execute(new RunnableWrapper(worker, recycler, runnable));
        }
    }

    @Override
    public void executeDelayed(Runnable runnable, long delay) {
        // The worker stays borrowed for the whole delay, so every pending delayed task keeps its
        // own thread.
        Worker worker = recycler.get();
        if (worker != null) {
            worker.schedule(new RunnableWrapper(worker, recycler, runnable), delay);
        }
    }

    Runnable wrap(Runnable runnable, Worker worker) {
        return new RunnableWrapper(worker, recycler, runnable);
    }

    <V> Callable<V> wrap(Callable<V> callable, Worker worker) {
        return new CallableWrapper<V>(callable, recycler, worker);
    }

    public ExecutorService cachedExecutor() {
        final ExecutorService others = cachedExecutor.get();
        if (others != null) {
            return others;
        }
        //并发创建时, 未设置成功的线程池直接关闭
        NamedThreadFactory threadFactory = new NamedThreadFactory("TuyaInvokeThreads");
        ExecutorService exe = Executors.newCachedThreadPool(threadFactory);
        // Returning the stored pool rather than exe gives every racing caller the same winning
        // pool.
        if (!cachedExecutor.compareAndSet(null, exe)) {
            exe.shutdown();
        }
        return cachedExecutor.get();
    }

    /**
     * One-thread scheduled executor named AsyncIOThread-n; tasks given to the same worker run in
     * order, and execute and schedule return false once it is shut down.
     */
    static class Worker {

        private long expireTime = 0;
        private AtomicBoolean shutdownFlag = new AtomicBoolean(false);
        final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1,
                new NamedThreadFactory("AsyncIOThread"));

        boolean execute(Runnable runnable) {
            if (executor.isShutdown() || shutdownFlag.get()) {
                return false;
            }

            executor.execute(runnable);
            return true;
        }

        boolean schedule(Runnable runnable, long delay) {
            if (executor.isShutdown() || shutdownFlag.get()) {
                return false;
            }
            executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
            return true;
        }

        void shutdown() {
            if (executor.isShutdown() || shutdownFlag.get()) {
                return;
            }

            // The flag lets executor.shutdown run at most once; tasks already submitted still run.
            if (shutdownFlag.compareAndSet(false, true)) {
                executor.shutdown();
            }
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }

    static final class WorkerRecycler implements Runnable {

        /**
         * Sixty seconds in nanoseconds, used both as the idle lifetime and as the eviction
         * interval.
         */
        private final long keepAliveNanos = TimeUnit.SECONDS.toNanos(60 * 1);
        private final ConcurrentLinkedQueue<Worker> idle = new ConcurrentLinkedQueue<Worker>();
        private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1,
                new NamedThreadFactory("AsyncRecycleThread"));

        {
            // Eviction first runs 60 seconds after creation and then 60 seconds after each run
            // ends, so an idle worker can live close to 120 seconds.
            scheduler.scheduleWithFixedDelay(this, keepAliveNanos, keepAliveNanos, TimeUnit.NANOSECONDS);
        }

        @Override
        public void run() {
            evictExpired();
        }

        Worker get() {
            // poll can still return null if another thread took the last worker after isEmpty,
            // hence the loop; an empty queue yields a new Worker, so the worker count has no cap.
            while (!idle.isEmpty()) {
                Worker worker = idle.poll();
                if (worker != null) {
                    return worker;
                }
            }
            return new Worker();
        }
        
        void recycle(Worker worker) {
            // Offering at the tail keeps the queue in recycle order, so expiry times rise from
            // head to tail.
            worker.setExpireTime(now() + keepAliveNanos);
            idle.offer(worker);
        }

        void evictExpired() {
            if (idle.isEmpty()) {
                return;
            }

            long current = now();
            Iterator<Worker> iterator = idle.iterator();
            while (iterator.hasNext()) {
                Worker worker = iterator.next();
                // For example, workers recycled at 0 s and 30 s expire at 60 s and 90 s; the check
                // at 60 s shuts down the first and stops at the second, which waits for the 120 s
                // check.
                if (worker.getExpireTime() <= current) {
                    //先移除,再终止
                    if (idle.remove(worker)) {
                        worker.shutdown();
                    }
                } else {
                    //队列按回收先后排列, 后面的尚未过期
                    return;
                }
            }
        }

        long now() {
            return System.nanoTime();
        }
    }

    static class RunnableWrapper implements Runnable {

        private WorkerRecycler recycler;
        private Worker worker;
        private Runnable runnable;

        RunnableWrapper(Worker worker, WorkerRecycler recycler, Runnable runnable) {
            this.worker = worker;
            this.recycler = recycler;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            // finally returns the worker even when the task throws; the exception still reaches
            // the worker's executor.
            try {
                runnable.run();
            } finally {
                recycler.recycle(worker);
            }
        }
    }

    static class CallableWrapper<V> implements Callable<V> {

        private WorkerRecycler recycler;
        private Worker worker;
        private Callable<V> callable;

        CallableWrapper(Callable<V> callable, WorkerRecycler recycler, Worker worker) {
            this.callable = callable;
            this.recycler = recycler;
            this.worker = worker;
        }

        @Override
        public V call() throws Exception {
            V v;
            // Recycles the worker as RunnableWrapper does; the result or exception is passed on
            // after the worker is back in the queue.
            try {
                v = callable.call();
            } finally {
                recycler.recycle(worker);
            }
            return v;
        }
    }
}
