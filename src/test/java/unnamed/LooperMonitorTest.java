/*
 * Posts one runnable to a HandlerThread watched by a LooperMonitor. It checks that the listener
 * sees one start, whose text names the runnable, and then one end. The listener runs on the
 * monitored thread, so results go into a thread-safe list. A latch lets the test thread wait up to
 * five seconds for the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The looper monitor sees each message's dispatch start and end, named by the dispatched runnable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LooperMonitorTest {

    /**
     * A named class so the message text contains its class name followed by "@", as
     * Object.toString prints it.
     */
    static class Work implements Runnable {
        public void run() { }
    }

    @Test
    public void listenerSeesDispatchStartAndEnd() throws Exception {
        HandlerThread thread = new HandlerThread("monitored");
        thread.start();
        LooperMonitor monitor = new LooperMonitor(thread.getLooper());
        final List<String> seen = new CopyOnWriteArrayList<>();
        final CountDownLatch ended = new CountDownLatch(1);
        monitor.addListener(new LooperMonitor.DispatchListener() {
            @Override
            public void onMessageStart(String x) {
                seen.add("start " + x.contains(Work.class.getName() + "@"));
            }

            @Override
            public void onMessageEnd(String x) {
                seen.add("end");
                ended.countDown();
            }
        });
        new Handler(thread.getLooper()).post(new Work());
        // The result of await is ignored; on a timeout the list assertion below fails instead.
        ended.await(5, TimeUnit.SECONDS);
        // quitSafely stops the thread only after the check above, so a late callback cannot be
        // added after the assertion.
        thread.quitSafely();
        assertEquals("[start true, end]", seen.toString());
    }
}
