/*
 * Shared helper that the blue scan tests drive. open resets CloudStandIn and the SDK, seeds a
 * user, a home and product pid00051, signs in, loads that home and makes it current, then opens
 * BlueScanDeviceActivity through the bluescan route. find feeds an advertisement to the adapter's
 * LE scan callback and returns the first listed row; connect or link then answers the GATT
 * connection the app opened. Asynchronous steps are waited on by await, which advances main looper
 * time between checks. open must run before find, enterWifi and leave, since they use the screen
 * or controller it sets.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.SchemeRouter;
import unnamed.ServiceManager;

/** The blue scan screen as the tests drive it: signed in, a current home, devices on the air. */
class BlueScanScreen {
    /**
     * Id of the home created in open; tests compare the homeId of cloud device rows against it.
     */
    long homeId;
    /**
     * Set by open and destroyed by leave.
     */
    ActivityController<BlueScanDeviceActivity> controller;
    BlueScanDeviceActivity screen;

    /**
     * Runs up to 1000 rounds of 50 ms looper time plus a 5 ms sleep, so about 50 s of simulated
     * time. On timeout it returns without failing, and the caller's own assertion catches it.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Signs in with a home made current, and opens the scan screen by its route. */
    BlueScanScreen open() throws Exception {
        return open(true);
    }

    /** The same, with fine location allowed or not. */
    BlueScanScreen open(boolean locationAllowed) throws Exception {
        // Starts and then resets CloudStandIn, so no user, home or device from an earlier test
        // survives.
        CloudStandIn.start();
        CloudStandIn.reset();
        // Drops the SDK's data instance, reinitialises the SDK and clears the scan cache, so
        // cached homes and scanned devices do not carry over between tests.
        TuyaHomeSdk.getDataInstance().onDestroy();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        DeviceScanCache.INSTANCE.clearCache();
        if (locationAllowed) {
            // Granted to the application before the activity exists, so the page finds the
            // permission already held. open(false) skips this to test the request path.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Turns the default adapter on directly through its shadow.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        // The home id CloudStandIn assigns is kept for the tests' assertions.
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        JSONObject lamp = new JSONObject();
        lamp.put("name", "Desk Lamp");
        // Product pid00051 gets the name Desk Lamp, which the scan list shows for devices
        // advertising that product id.
        CloudStandIn.state().put("products", "pid00051", lamp);
        AtomicReference<Object> step = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { step.set(user); }
            public void onError(String code, String error) { step.set(code); }
        });
        // Either outcome ends the wait. An error code is stored but not checked, so a failed login
        // only shows up in a later step.
        await(() -> step.get() != null);
        // Cleared so the next wait waits for the home detail and does not see the stored user.
        step.set(null);
        // Loads the home's detail into the SDK before the home is made current.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { step.set(bean); }
            public void onError(String errorCode, String errorMsg) { step.set(errorCode); }
        });
        await(() -> step.get() != null);
        // Makes the new home the current family, so devices paired from the scan page are bound to
        // homeId.
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.openScheme(home, "bluescan");
        // The route is followed from a plain host activity, and the intent it started builds the
        // scan screen, so the screen gets whatever extras the route adds.
        controller = Robolectric.buildActivity(BlueScanDeviceActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        screen = controller.get();
        return this;
    }

    /** The device advertises until the screen lists it. */
    TyDiscoverDeviceData find(BleDeviceStandIn device, byte[] record) throws InterruptedException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Delivers one scan result with RSSI -60 to the LE scan callback the screen registered.
        // getSingleLeScanCallback expects exactly one registered callback.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice(device.mac), -60, record);
        List<TyDiscoverDeviceData> listed = screen.getDeviceList();
        await(() -> !listed.isEmpty());
        // Returns index 0, so when several devices are listed this is the first one.
        return listed.get(0);
    }

    /** A Wi-Fi device first asks for the Wi-Fi it should join; the answer resumes its pairing. */
    void enterWifi(String ssid, String password) {
        // Takes the screen's most recent start for a result and checks it is InputWifiActivity
        // before answering it.
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(InputWifiActivity.class.getName(), ask.getComponent().getClassName());
        Intent answer = new Intent().putExtra(InputWifiActivity.EXTRA_SSID, ssid).putExtra(InputWifiActivity.EXTRA_PASSWORD, password);
        // Feeds RESULT_OK with ssid and password extras back to the screen as the result of that
        // request.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, answer);
    }

    private static BluetoothGatt gatt(BleDeviceStandIn device) throws InterruptedException {
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.mac)).getBluetoothGatts();
        await(() -> !gatts.isEmpty());
        // Takes the last GATT opened to the device, so a reconnect is answered on the newest one.
        return gatts.get(gatts.size() - 1);
    }

    /** A single BLE device takes the app's connection. */
    static void connect(BleDeviceStandIn device) throws InterruptedException {
        BluetoothGatt gatt = gatt(device);
        BluetoothGattService service = device.gattService();
        shadowOf(gatt).addDiscoverableService(service);
        // Allows notifications on the NOTIFY_UUID characteristic, then reports the connection so
        // the app goes on to discover services.
        shadowOf(gatt).allowCharacteristicNotification(service.getCharacteristic(BleDeviceStandIn.NOTIFY_UUID));
        shadowOf(gatt).notifyConnection(device.mac);
    }

    /** A mesh node takes the app's connection: every packet written reaches its mesh side. */
    static void link(BleDeviceStandIn node) throws InterruptedException {
        BluetoothGatt gatt = gatt(node);
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        // Wraps the app's own callback so that every characteristic write is handed to
        // node.onMeshCommand before being passed on. Connection and discovery events pass straight
        // through, and no other callback is forwarded.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                try {
                    node.onMeshCommand(c.getValue());
                } catch (Exception e) {
                    // Rethrows the node's exceptions unchecked, since onCharacteristicWrite cannot
                    // declare them.
                    throw new IllegalStateException(e);
                }
                app.onCharacteristicWrite(g, c, status);
            }
        });
        shadowOf(gatt).addDiscoverableService(node.gattService());
        shadowOf(gatt).notifyConnection(node.mac);
    }

    /**
     * Waits for the complete state, then asserts it, because await never fails on timeout.
     */
    static void awaitAdded(TyDiscoverDeviceData row) throws InterruptedException {
        await(() -> row.getDeviceState() == TyDeviceStateEnum.DEVICE_COMPLETE_STATE);
        assertEquals(TyDeviceStateEnum.DEVICE_COMPLETE_STATE, row.getDeviceState());
    }

    /** Leaving the screen stops its scan. */
    void leave() {
        // Requires open to have run; otherwise controller is null.
        controller.destroy();
    }
}
