/*
 * ExecutorService facade over InvokeScheduler. execute and the submit methods borrow a worker,
 * wrap the task so that worker is recycled when the task ends, and hand it to that worker's own
 * executor; invokeAll and invokeAny go unwrapped to the shared cached pool. The lifecycle methods
 * touch no pool: shutdown does nothing, isShutdown, isTerminated and awaitTermination return
 * false, and shutdownNow returns null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class WrappedExecutorService implements ExecutorService {
    private InvokeScheduler invokeScheduler;

    public WrappedExecutorService() {
        // The cast holds because Schedulers2.invoke() only creates an InvokeScheduler.
        invokeScheduler = (InvokeScheduler) Schedulers2.invoke();
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        // The check runs before a worker is taken, so a null task throws IllegalArgumentException
        // without pulling a worker out of the idle queue.
        checkNotNull(task);
        InvokeScheduler.Worker worker = worker();
        return worker.executor.submit(invokeScheduler.wrap(task, worker));
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        checkNotNull(task);
        InvokeScheduler.Worker worker = worker();
        // The Runnable is wrapped, and result is returned through the Future once it completes.
        return worker.executor.submit(invokeScheduler.wrap(task, worker), result);
    }

    @Override
    public Future<?> submit(Runnable task) {
        checkNotNull(task);
        InvokeScheduler.Worker worker = worker();
        return worker.executor.submit(invokeScheduler.wrap(task, worker));
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        // These tasks run on the cached pool, so they never take or recycle workers.
        return invokeScheduler.cachedExecutor().invokeAll(tasks);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return invokeScheduler.cachedExecutor().invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return invokeScheduler.cachedExecutor().invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return invokeScheduler.cachedExecutor().invokeAny(tasks, timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        checkNotNull(command);
        InvokeScheduler.Worker worker = worker();
        worker.executor.execute(invokeScheduler.wrap(command, worker));
    }

    private InvokeScheduler.Worker worker() {
        // Returns an idle worker or a new one; it stays out of the idle queue until its wrapped
        // task finishes.
        return invokeScheduler.recycler.get();
    }

    static void checkNotNull(Object p) throws IllegalArgumentException {
        if (p == null) {
            throw new IllegalArgumentException("The param cannot be null");
        }
    }

    @Override
    public void shutdown() {
    }

    @Override
    public List<Runnable> shutdownNow() {
        return null;
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return false;
    }
}
