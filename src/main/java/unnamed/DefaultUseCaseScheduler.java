/*
 * Runs use cases on the computation executor from Schedulers2. Results and errors are delivered by
 * posting the callback calls to the scheduler from Schedulers2.main(), rather than on the worker
 * that produced them.
 */
package unnamed;

import com.tuya.smart.arch.clean.UseCase;
import com.tuya.smart.arch.clean.UseCaseScheduler;
import com.tuya.smart.asynclib.schedulers.Scheduler;

import java.util.concurrent.ExecutorService;

public class DefaultUseCaseScheduler implements UseCaseScheduler {
    ExecutorService executor = Schedulers2.computationExecutor();
    private final Scheduler mainThread;

    public DefaultUseCaseScheduler() {
        mainThread = Schedulers2.main();
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public <V extends UseCase.ResponseValue> void notifyResponse(final V response, final UseCase.UseCaseCallback<V> useCaseCallback) {
        // Success and error both go through the same scheduler, so the callbacks are never invoked
        // directly from this method.
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                useCaseCallback.onSuccess(response);
            }
        });
    }

    @Override
    public <V extends UseCase.ResponseValue> void onError(final Throwable error, final UseCase.UseCaseCallback<V> useCaseCallback) {
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                useCaseCallback.onError(error);
            }
        });
    }
}
