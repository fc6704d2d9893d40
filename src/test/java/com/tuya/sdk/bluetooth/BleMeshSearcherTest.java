/*
 * Runs BleMeshSearcher.searchByName for "home_mesh" and feeds two mesh advertisements into the
 * single registered LE scan callback. Only the node advertising the searched name is reported,
 * with its MAC, vendor id 0x1001, mesh address 7 and version "1.2" read from the record.
 * stopSearch then ends the search through onSearchCanceled, not onSearchStopped.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.stub.ble.BleDeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job: search mesh devices by mesh name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleMeshSearcherTest {

    @Test
    public void searchByNameReportsMatchingNodes() {
        final List<SearchDeviceBean> found = new ArrayList<>();
        final List<String> ends = new ArrayList<>();
        BleMeshSearcher searcher = new BleMeshSearcher(RuntimeEnvironment.getApplication());
        searcher.searchByName("home_mesh", 10000, new SearchCallback() {
            public void onDeviceFound(SearchDeviceBean bean) { found.add(bean); }
            public void onSearchCanceled() { ends.add("canceled"); }
            public void onSearchStopped() { ends.add("stopped"); }
        });
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Taken after searchByName, because that call registers the callback the shadow adapter
        // now holds.
        BluetoothAdapter.LeScanCallback radio = shadowOf(adapter).getSingleLeScanCallback();
        BleDeviceStandIn light = new BleDeviceStandIn("AA:BB:CC:DD:EE:05", "lightp01", "");
        BleDeviceStandIn other = new BleDeviceStandIn("AA:BB:CC:DD:EE:06", "lightp01", "");
        radio.onLeScan(adapter.getRemoteDevice(light.mac), -50, light.meshAdvertisement("home_mesh", 0x1001, 7));
        // Same product and vendor as the first node but another mesh name, so it must not reach
        // onDeviceFound.
        radio.onLeScan(adapter.getRemoteDevice(other.mac), -50, other.meshAdvertisement("neighbour", 0x1001, 8));

        assertEquals(1, found.size());
        SearchDeviceBean bean = found.get(0);
        assertEquals("home_mesh", bean.getMeshName());
        assertEquals(light.mac, bean.getMacAdress());
        assertEquals(0x1001, bean.getVendorId());
        assertEquals(7, bean.getMeshAddress());
        // No version is passed to meshAdvertisement, so "1.2" comes from the record that method
        // builds.
        assertEquals("1.2", bean.getVersion());

        searcher.stopSearch();
        // Only "canceled" appears: a manual stop does not also call onSearchStopped.
        assertEquals("[canceled]", ends.toString());
    }
}
