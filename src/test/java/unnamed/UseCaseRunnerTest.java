/*
 * Checks that background work reports back on the main thread. A doubling use case is run through
 * the shared runner, and its result, or its error for negative input, must reach the callback on
 * the main looper. The producing thread must differ from the delivering one. A similar check
 * covers a value source moved from a computation thread to the main thread. A polling helper
 * sleeps and idles the main looper, because results are posted there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tuya.smart.arch.clean.UseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UseCaseRunnerTest {

    /**
     * Doubles its input and reports through its callback, using `onError` for negatives.
     */
    static class Doubler extends UseCase<Doubler.In, Doubler.Out> {
        static class In implements UseCase.RequestValues {
            final int value;

            In(int value) {
                this.value = value;
            }
        }

        static class Out implements UseCase.ResponseValue {
            final int value;
            final Thread thread;

            Out(int value) {
                this.value = value;
                // Records the thread that built the result, so it can be compared with the thread
                // that delivers it.
                this.thread = Thread.currentThread();
            }
        }

        @Override
        protected void executeUseCase(In request) {
            // Negative input goes to `onError` and never reaches `onSuccess`.
            if (request.value < 0) {
                getUseCaseCallback().onError(new IllegalArgumentException("negative"));
            } else {
                getUseCaseCallback().onSuccess(new Out(request.value * 2));
            }
        }
    }

    /**
     * Polls up to 500 times at 10 ms each, about 5 seconds. Each round runs anything posted to the
     * main looper. Returns null if nothing arrives in time.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    @Test
    public void runsInBackgroundAndAnswersOnMainThread() throws Exception {
        AtomicReference<Doubler.Out> result = new AtomicReference<>();
        AtomicReference<Thread> deliveredOn = new AtomicReference<>();
        // 21 is doubled to 42.
        UseCaseRunner.getInstance().execute(new Doubler(), new Doubler.In(21), new UseCase.UseCaseCallback<Doubler.Out>() {
            @Override
            public void onSuccess(Doubler.Out response) {
                deliveredOn.set(Thread.currentThread());
                result.set(response);
            }

            @Override
            public void onError(Throwable error) {
            }
        });
        Doubler.Out out = await(result);
        assertEquals(42, out.value);
        // The callback must run on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), deliveredOn.get());
        // The result was built on a different thread from the one that delivered it.
        assertEquals(false, out.thread == deliveredOn.get());
    }

    @Test
    public void errorReachesCallback() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        UseCaseRunner.getInstance().execute(new Doubler(), new Doubler.In(-1), new UseCase.UseCaseCallback<Doubler.Out>() {
            @Override
            public void onSuccess(Doubler.Out response) {
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        });
        // The exception's message reaches `onError` unchanged.
        assertEquals("negative", await(error).getMessage());
    }

    @Test
    public void observableHandsValueFromBackgroundToMain() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        // The source reports the name of the thread it runs on, and the observer adds its own
        // thread's name.
        Observable2.create(new ValueSource<String>() {
            @Override
            protected String produce() {
                return Thread.currentThread().getName();
            }
        }).subscribeOn(Schedulers2.computation()).observeOn(Schedulers2.main()).subscribe(new ValueObserver<String>() {
            @Override
            public void onNext(String data) {
                seen.set(data + "->" + Thread.currentThread().getName());
            }
        });
        // The value must have been produced on a thread whose name starts with "ComputationThread"
        // and received on the main thread.
        assertEquals(true, await(seen).matches("ComputationThread.*->" + Looper.getMainLooper().getThread().getName()));
    }
}
