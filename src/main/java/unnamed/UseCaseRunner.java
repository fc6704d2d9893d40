/*
 * Runs use cases through a UseCaseScheduler and routes their outcome back through the same
 * scheduler. execute stores the request values, wraps the caller's callback in a CallbackForwarder
 * and queues useCase.run. When the use case reports success or failure, the forwarder hands the
 * result to the runner's scheduler. Runners are shared: there is one lazily created default runner
 * and one runner per scheduler passed in.
 */
package unnamed;

import com.tuya.smart.arch.clean.UseCase;
import com.tuya.smart.arch.clean.UseCaseScheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UseCaseRunner {
    private final UseCaseScheduler scheduler;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built runner.
     */
    private static volatile UseCaseRunner instance = null;
    private static Map<UseCaseScheduler, UseCaseRunner> instances = new ConcurrentHashMap<>();

    private UseCaseRunner(UseCaseScheduler useCaseScheduler) {
        scheduler = useCaseScheduler;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {
        useCase.setRequestValues(values);
        useCase.setUseCaseCallback(new CallbackForwarder<>(callback, this));

        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }

    public <V extends UseCase.ResponseValue> void notifySuccess(final V response,
                                                                final UseCase.UseCaseCallback<V> callback) {
        scheduler.notifyResponse(response, callback);
    }

    private <V extends UseCase.ResponseValue> void notifyError(Throwable error,
                                                               final UseCase.UseCaseCallback<V> callback) {
        scheduler.onError(error, callback);
    }

    public static UseCaseRunner getInstance() {
        if (instance == null) {
            DefaultUseCaseScheduler defaultScheduler = null;
            synchronized (UseCaseRunner.class) {
                if (instance == null) {
                    defaultScheduler = new DefaultUseCaseScheduler();
                    instance = new UseCaseRunner(defaultScheduler);
                }
            }
            // Only the thread that created the default scheduler registers it, mapping it to the
            // default runner.
            if (defaultScheduler != null && !instances.containsKey(defaultScheduler)) {
                instances.put(defaultScheduler, instance);
            }
        }
        return instance;
    }

    public static UseCaseRunner getInstance(UseCaseScheduler scheduler) {
        UseCaseRunner runner;
        // One runner per scheduler: later calls with the same scheduler return the stored runner.
        // A null scheduler throws, since ConcurrentHashMap rejects null keys.
        if (instances.containsKey(scheduler)) {
            runner = instances.get(scheduler);
        } else {
            runner = new UseCaseRunner(scheduler);
            instances.put(scheduler, runner);
        }
        return runner;
    }

    /**
     * Sits between the use case and the caller's callback, so success and error pass through the
     * runner's scheduler instead of reaching the callback directly.
     */
    static final class CallbackForwarder<V extends UseCase.ResponseValue> implements UseCase.UseCaseCallback<V> {
        private final UseCase.UseCaseCallback<V> callback;
        private final UseCaseRunner runner;

        CallbackForwarder(UseCase.UseCaseCallback<V> callback, UseCaseRunner runner) {
            this.callback = callback;
            this.runner = runner;
        }

        @Override
        public void onSuccess(V v) {
            runner.notifySuccess(v, callback);
        }

        @Override
        public void onError(Throwable error) {
            runner.notifyError(error, callback);
        }
    }
}
