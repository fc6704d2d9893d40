/*
 * setUp seeds scene a1 as enabled in CloudStandIn and registers this object on the SDK event bus,
 * so onEvent counts every SceneListUpdateEvent. The test disables and then re-enables a1 through
 * SceneListModel. After each call, awaitReloads waits for the count to reach the next number
 * before the cloud's enabled flag is checked. A last call on an unknown id must still post an
 * event. tearDown unregisters the object so it stops counting once the test ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Switching an automation off and on through the scene list model: the cloud keeps the flag and
 * each answer (success or error) tells the scene lists to reload.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneEnableJobTest {

    /**
     * Atomic because events may be delivered on a thread other than the test's.
     */
    private final AtomicInteger reloads = new AtomicInteger();

    public void onEvent(SceneListUpdateEvent event) {
        reloads.incrementAndGet();
    }

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().put("scenes", "a1", new JSONObject().fluentPut("id", "a1").fluentPut("name", "Night")
                .fluentPut("enabled", true));
        TuyaSmartSdk.getEventBus().register(this);
    }

    @After
    public void tearDown() {
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    /**
     * Polls up to 500 rounds of 10 ms, then asserts equality, so both a missing event and an extra
     * one fail.
     */
    private void awaitReloads(int n) throws InterruptedException {
        for (int i = 0; i < 500 && reloads.get() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(n, reloads.get());
    }

    @Test
    public void disableThenEnable() throws Exception {
        // The handler's callback returns true for every message and does nothing else, so results
        // are observed only through the bus and the cloud state.
        SceneListModel model = new SceneListModel(RuntimeEnvironment.getApplication(), new SafeHandler(msg -> true));
        model.disableScene2("a1");
        awaitReloads(1);
        assertFalse(CloudStandIn.state().get("scenes", "a1").getBooleanValue("enabled"));
        model.enableScene2("a1");
        awaitReloads(2);
        assertTrue(CloudStandIn.state().get("scenes", "a1").getBooleanValue("enabled"));
        // an unknown scene still makes the lists reload
        model.enableScene2("nope");
        awaitReloads(3);
    }
}
