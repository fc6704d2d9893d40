/*
 * Sets up CloudStandIn with one home holding a device bound elsewhere, and registers one device as
 * owned in the SDK's local data. Advertisements then go straight through
 * BleScanner.parseScanResult. A non-null result means the device is offered for pairing and null
 * means it is held back. The only offered device with a known uuid must also be first in
 * DeviceScanCache's unbound list.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Which advertised single BLE devices are offered for pairing, and which are kept as bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleScannerTest {

    /**
     * All devices share product pid00001; only MAC, uuid and the bound and shared flags vary
     * between cases.
     */
    private static BleDeviceStandIn device(String mac, String uuid, boolean bound, boolean shared) {
        BleDeviceStandIn d = new BleDeviceStandIn(mac, "pid00001", uuid);
        d.bound = bound;
        d.shared = shared;
        return d;
    }

    private static Object scan(BleDeviceStandIn d) {
        return BleScanner.getInstance().parseScanResult("", d.mac, -40, d.advertisement());
    }

    @Test
    public void unboundAndResetDevicesAreOffered() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "other1", "Lock", "pid00001", null).put("uuid", "uuid-other");
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // Clearing the cache keeps entries from earlier tests out of the unbound-list check at the
        // end.
        DeviceScanCache.INSTANCE.clearCache();
        DeviceBean mine = new DeviceBean();
        mine.setDevId("owned1");
        mine.setUuid("uuid-owned");
        TuyaHomeSdk.getDataInstance().putDevice(mine);

        assertNotNull(scan(device("AA:BB:CC:DD:EE:11", "uuid-free", false, false)));
        // Bound but not shared: held back.
        assertNull(scan(device("AA:BB:CC:DD:EE:12", "uuid-bound", true, false)));
        // Shared and bound, but its uuid matches the device put into local data, so it is held
        // back.
        assertNull(scan(device("AA:BB:CC:DD:EE:13", "uuid-owned", true, true)));
        // shared and bound elsewhere: offered only when the cloud knows no binding (it was reset)
        assertNull(scan(device("AA:BB:CC:DD:EE:14", "uuid-other", true, true)));
        assertNotNull(scan(device("AA:BB:CC:DD:EE:15", "uuid-reset", true, true)));
        assertEquals("uuid-free", DeviceScanCache.INSTANCE.mUnbindDeviceList.get(0).devUuId);
    }
}
