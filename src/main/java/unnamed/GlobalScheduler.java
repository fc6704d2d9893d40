/*
 * Scheduler backed by a dedicated HandlerThread named GlobalScheduler, so tasks run one at a time
 * in posting order; delays are milliseconds, and Schedulers2 reads this handler's Looper.
 */
package unnamed;

import android.os.Handler;

import com.tuya.smart.asynclib.schedulers.Scheduler;

public class GlobalScheduler implements Scheduler {

    final Handler handler;

    GlobalScheduler() {
        handler = Observable2.newHandler("GlobalScheduler");
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void executeDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }
}
