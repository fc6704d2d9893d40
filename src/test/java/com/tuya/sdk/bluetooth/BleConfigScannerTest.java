/*
 * Starts a 10-second SDK scan for single BLE and SIG mesh devices with repeat filtering, then
 * pushes advertisements straight into the scan callback the shadow adapter holds. Four
 * advertisements go in: a pairable single device twice, a bound single device, and a SIG mesh
 * node. Only two beans come out, in arrival order. Stopping the scan and idling the looper must
 * leave no scan callback registered on the adapter.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.ble.BleDeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job: scan for BLE devices to pair (single BLE and SIG mesh advertisements). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleConfigScannerTest {

    /**
     * getSingleLeScanCallback expects exactly one registered callback, so this only works while
     * the scan started by the test is running. Every advertisement arrives with RSSI -60.
     */
    private static void advertise(BleDeviceStandIn device, byte[] record) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice(device.mac), -60, record);
    }

    @Test
    public void scanReportsPairableDevices() {
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        final List<ScanDeviceBean> found = new ArrayList<>();
        TuyaHomeSdk.getBleOperator().startLeScan(new LeScanSetting.Builder().setTimeout(10000)
                .addScanType(ScanType.SINGLE).addScanType(ScanType.SIG_MESH).setRepeatFilter(true).build(), found::add);

        BleDeviceStandIn single = new BleDeviceStandIn("AA:BB:CC:DD:EE:01", "keyp1234", "tuya0a1b2c3d");
        advertise(single, single.advertisement());
        // The same advertisement a second time yields no new bean because the setting turns the
        // repeat filter on.
        advertise(single, single.advertisement());
        BleDeviceStandIn bound = new BleDeviceStandIn("AA:BB:CC:DD:EE:03", "keyp1234", "tuya0a1b2c3e");
        bound.bound = true;
        // A device flagged bound is not reported, which is why found ends with two entries rather
        // than three.
        advertise(bound, bound.advertisement());
        BleDeviceStandIn node = new BleDeviceStandIn("AA:BB:CC:DD:EE:02", "sigpid01", "");
        advertise(node, node.sigMeshAdvertisement(0x0102));

        assertEquals(2, found.size());
        ScanDeviceBean bean = found.get(0);
        assertEquals("tuya0a1b2c3d", bean.getUuid());
        assertEquals("keyp1234", bean.getProductId());
        assertEquals("config_type_single", bean.getConfigType());
        assertFalse(bean.getIsbind());
        ScanDeviceBean sig = found.get(1);
        // SIG mesh beans carry the MAC in lower case without colons: AA:BB:CC:DD:EE:02 becomes
        // aabbccddee02.
        assertEquals("aabbccddee02", sig.getMac());
        assertEquals("config_type_together_sig", sig.getConfigType());
        assertEquals("MeshProvider", sig.getProviderName());
        assertEquals("sigpid01", sig.getProductId());

        TuyaHomeSdk.getBleOperator().stopLeScan();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the posted stop run before the adapter's callback list is read.
        assertEquals(0, shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().size());
    }
}
