/*
 * Scheduler over a fixed pool with one thread per available processor, named ComputationThread-n
 * at maximum priority; execute queues the task at once and executeDelayed waits the given
 * milliseconds. Schedulers2 reaches the same pool through executor().
 */
package unnamed;

import com.tuya.smart.asynclib.schedulers.Scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class ComputationScheduler implements Scheduler {
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors(), new NamedThreadFactory("ComputationThread", Thread.MAX_PRIORITY));

    ScheduledExecutorService executor() {
        return executor;
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public void executeDelayed(Runnable runnable, long delay) {
        executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }
}
