/*
 * Checks the sweeper model's cloud calls against CloudStandIn: fetching a device's map path,
 * deleting one cleaning record, and the local error when no home plugin is set. Each test starts
 * CloudStandIn and resets it first, so records seeded by one test never reach another.
 * Asynchronous results land in AtomicReference holders that a polling helper waits on while
 * draining the Robolectric main looper, where the callbacks may be posted.
 */
package com.tuya.sdk.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.sweeper.ITuyaDelHistoryCallback;
import com.tuya.smart.android.sweeper.bean.SweeperPathBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Robot vacuum cloud data through the SDK's sweeper model against the cloud stand-in: the map
 * files of a device, deleting a cleaning record, and the local error when no home plugin can give
 * the device's home.
 */
@RunWith(RobolectricTestRunner.class)
public class SweeperModelTest {

    /**
     * Starts CloudStandIn and then resets it, so every test sees empty tables whatever earlier
     * tests stored.
     */
    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
    }

    /**
     * Polls up to 500 rounds, idling the main looper and sleeping 10 ms each time, so it gives up
     * after about five seconds. On timeout it returns null, which makes the caller's cast or
     * assertEquals fail rather than hang.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    /**
     * Adapts a delete callback to the shared holder. Success stores Boolean.TRUE and failure
     * stores "error:" plus the code, so one assertEquals tells the outcomes apart; for example,
     * code -1001 becomes "error:-1001".
     */
    private static ITuyaDelHistoryCallback into(AtomicReference<Object> ref) {
        return new ITuyaDelHistoryCallback() {
            @Override
            public void onSuccess() {
                ref.set(Boolean.TRUE);
            }

            @Override
            public void onError(String code, String msg) {
                ref.set("error:" + code);
            }
        };
    }

    @Test
    public void pathAndDeleteHistory() throws Exception {
        // Seeds one history row h1 for device vac1, so the delete below has a row to remove and
        // the emptiness check after it means something.
        CloudStandIn.state().put("sweeperHistory", "h1",
                new JSONObject().fluentPut("id", "h1").fluentPut("devId", "vac1").fluentPut("time", 100L));
        SweeperModel model = new SweeperModel();
        AtomicReference<Object> path = new AtomicReference<>();
        model.getSweeperPath("vac1", new ITuyaResultCallback<SweeperPathBean>() {
            @Override
            public void onSuccess(SweeperPathBean result) {
                path.set(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                path.set("error:" + errorCode);
            }
        });
        // The cast only works on success. An error leaves a String in the holder and the cast
        // throws.
        assertEquals("vac1/map.bin", ((SweeperPathBean) await(path)).getMapPath());

        AtomicReference<Object> deleted = new AtomicReference<>();
        model.deleteHistory("vac1", Collections.singletonList("h1"), into(deleted));
        assertEquals(Boolean.TRUE, await(deleted));
        // Checks the cloud side as well as the callback: the table must be empty after its only
        // row is removed.
        assertTrue(CloudStandIn.state().table("sweeperHistory").isEmpty());
    }

    @Test
    public void deleteAllWithoutHomePluginIsLocalError() throws Exception {
        SweeperModel model = new SweeperModel();
        // Clearing the home plugin forces the path that cannot look up the device's home.
        model.homePlugin = null;
        AtomicReference<Object> result = new AtomicReference<>();
        model.deleteAllHistory("vac1", into(result));
        // Read without await, so the test requires the error to be delivered before
        // deleteAllHistory returns.
        assertEquals("error:-1001", result.get());
    }
}
