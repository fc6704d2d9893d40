/*
 * Scheduler that posts to the main thread's Looper; a call made on the main thread still runs
 * later, not inline, and delays are milliseconds.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.asynclib.schedulers.Scheduler;

class MainScheduler implements Scheduler {
    private final Handler handler;

    MainScheduler() {
        handler = new Handler(Looper.getMainLooper());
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
