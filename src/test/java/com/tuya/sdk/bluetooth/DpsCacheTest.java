/*
 * Checks that DpsCache turns a BLE report into a local data-point update, a listener callback and
 * a cloud upload. It also checks that uploads the cloud rejects are kept in the channel cache
 * until a later flush sends them. setUp gives each test an emptied cloud state, an initialised SDK
 * and a local device lock1 whose listener records every update string. The cache posts work to the
 * main looper, so await must idle that looper before queued work and cloud replies are visible.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.ble.core.bean.BLEDpBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Job: DP reports of a BLE device reach the app's listeners and are uploaded to the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DpsCacheTest {
    /**
     * Filled by the lock1 listener registered in setUp; each test instance gets its own list, so
     * counts start at zero.
     */
    private final List<String> updates = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        // Resetting after start empties the cloud state, so no home or device exists until a test
        // adds one; the failing-upload tests rely on that.
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        DeviceBean dev = new DeviceBean();
        dev.setDevId("lock1");
        ProductBean product = new ProductBean();
        product.setCapability(ProductBean.CAPABILITY_BLE);
        dev.setProductBean(product);
        // The schema types DP 1 as bool and DP 2 as value, matching the two points that report()
        // sends.
        dev.setSchema("[{\"id\":\"1\",\"type\":\"obj\",\"schemaType\":\"bool\"},"
                + "{\"id\":\"2\",\"type\":\"obj\",\"schemaType\":\"value\"}]");
        TuyaHomeSdk.getDataInstance().putDevice(dev);
        TuyaHomeSdk.getDeviceEventDispatcher().register("lock1", new IDevListener() {
            public void onDpUpdate(String devId, String dpStr) { updates.add(dpStr); }
            public void onRemoved(String devId) { }
            public void onStatusChanged(String devId, boolean online) { }
            public void onNetworkStatusChanged(String devId, boolean status) { }
            public void onDevInfoUpdate(String devId) { }
        });
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each pass, and stops once
     * unnamed.Waits.met accepts the condition; on timeout it returns silently, so the assertions
     * after it decide.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * DP 1 carries the single byte 1, read as true; DP 2 carries four bytes read high first,
     * 0,0,1,2 = 1*256 + 2 = 258, the value every test expects.
     */
    private static BLEDpResponseBean report() {
        BLEDpResponseBean bean = new BLEDpResponseBean();
        bean.getDpList().add(new BLEDpBean(1, 1, new byte[]{1}));
        bean.getDpList().add(new BLEDpBean(2, 2, new byte[]{0, 0, 1, 2}));
        return bean;
    }

    /**
     * Reads one data point of lock1 from the cloud state; the device row must already exist, which
     * callers ensure before they wait on it.
     */
    private static Object cloudDp(String dpId) {
        return CloudStandIn.state().get("devices", "lock1").getJSONObject("dps").get(dpId);
    }

    @Test
    public void reportReachesListenersAndCloud() throws Exception {
        // The home and device are added before the report so the upload succeeds; DP 1 starts
        // false, so a later true shows the upload happened.
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "lock1", "Lock", "p1", Collections.<String, Object>singletonMap("1", false));
        DpsCache cache = new DpsCache(new Handler(Looper.getMainLooper()));
        cache.bindDevice("lock1", "lock1");
        // The listener and the local bean are updated before this call returns, so they are
        // asserted without waiting; only the cloud upload needs await.
        cache.updateDpStatus(0, report());

        assertEquals(1, updates.size());
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean("lock1").getDps().get("1"));
        assertEquals(258, TuyaHomeSdk.getDataInstance().getDeviceBean("lock1").getDps().get("2"));
        await(() -> Boolean.TRUE.equals(cloudDp("1")));
        assertEquals(258, cloudDp("2"));
    }

    @Test
    public void failedUploadIsCachedAndFlushedLater() throws Exception {
        DpsCache cache = new DpsCache(new Handler(Looper.getMainLooper()));
        cache.bindDevice("lock1", "lock1");
        // No lock1 device exists in the cloud here, so the upload started by this report fails and
        // the report is stored in the channel's cacheStore under the device id.
        cache.updateDpStatus(1700000000, report());
        ChannelDataCache channel = DpsCache.getChannelCache(cache);
        // The failure arrives asynchronously, hence the wait for lock1's stored set to become
        // non-empty; one report must give exactly one entry.
        await(() -> !channel.cacheStore.getStringSet("lock1", new java.util.HashSet<>()).isEmpty());
        assertEquals(1, channel.cacheStore.getStringSet("lock1", new java.util.HashSet<>()).size());

        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "lock1", "Lock", "p1", Collections.<String, Object>emptyMap());
        // Once the device exists, flushing resends the stored report; success must both set DP 2
        // to 258 in the cloud and empty lock1's set.
        cache.flushCache();
        await(() -> cloudDp("2") != null);
        assertEquals(258, cloudDp("2"));
        assertTrue(channel.cacheStore.getStringSet("lock1", new java.util.HashSet<>()).isEmpty());
    }

    @Test
    public void failedUploadKeepsTheReportsAfterItsBatch() throws Exception {
        DpsCache cache = new DpsCache(new Handler(Looper.getMainLooper()));
        cache.bindDevice("lock1", "lock1");
        ChannelDataCache channel = DpsCache.getChannelCache(cache);
        // Stores 101 reports directly, one second apart, with DP 2 values 0 to 100, so no upload
        // is tried while they are added.
        for (int i = 0; i < 101; i++) {
            channel.saveDpsToCache(1700000000 + i, "{\"2\":" + i + "}");
        }
        // The cloud has no lock1 device, so this flush fails; all 101 entries must remain,
        // including those beyond the batch that was sent.
        channel.flushCache();
        await(() -> !channel.cacheStore.getStringSet("lock1", new java.util.HashSet<>()).isEmpty());
        assertEquals(101, channel.cacheStore.getStringSet("lock1", new java.util.HashSet<>()).size());
    }
}
