/*
 * Exposes one shared Executor that hands every command to TuyaExecutor's excutorCallerRunsPolicy;
 * that method decides which thread runs the command and what happens when the pool is busy.
 */
package unnamed;

import com.tuya.smart.android.common.task.TuyaExecutor;

import java.util.concurrent.Executor;

/**
 * Work off the main thread: the SDK's shared background pool (TuyaExecutor) as an Executor.
 */
public final class BackgroundExecutor {

    private static final Executor INSTANCE = new Executor() {
        @Override
        public void execute(Runnable command) {
            TuyaExecutor.getInstance().excutorCallerRunsPolicy(command);
        }
    };

    private BackgroundExecutor() {
    }

    public static Executor getInstance() {
        return INSTANCE;
    }
}
