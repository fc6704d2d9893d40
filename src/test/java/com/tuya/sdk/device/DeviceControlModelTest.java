/*
 * Robolectric tests run against CloudStandIn: setUp resets it, seeds one user, one home and two
 * lamps with lamp2 offline, signs in and loads the home so the SDK knows both devices. Each test
 * makes a device instance, waits for the device channel, acts, then checks the callback code, the
 * report and the cloud's stored points. await pumps the main looper because SDK callbacks run
 * there, and tearDown stops the channel between tests.
 */
package com.tuya.sdk.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Sending and querying data points: the device instance hands them to DeviceControlModel. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlModelTest {

    @Before
    public void setUp() throws Exception {
        // start comes before reset, so each test begins from empty cloud state even when the
        // server is already running.
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "lamp1", "Lamp", "p1", Collections.<String, Object>singletonMap("1", false));
        CloudStandIn.state().addDevice(homeId, "lamp2", "Lamp 2", "p1", Collections.<String, Object>singletonMap("1", false));
        // lamp2 is marked offline in the cloud before sign-in, so the SDK loads it as offline.
        CloudStandIn.state().get("devices", "lamp2").put("isOnline", false);
        final AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            // A login error stores its code, so await returns at once and the instanceof check
            // fails instead of waiting out the timeout.
            public void onError(String code, String error) { login.set(code); }
        });
        assertTrue(await(login) instanceof User);
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        // Loading the home detail puts both lamps into the SDK's data, which the tests read with
        // getDeviceBean; the result is not checked.
        await(detail);
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // Up to 500 rounds of idling plus 10 ms, about 5 seconds, then null if nothing arrived.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            // Callbacks posted to the main looper run only when Robolectric idles it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    private static IResultCallback into(final AtomicReference<String> ref) {
        return new IResultCallback() {
            public void onError(String code, String error) { ref.set(code); }
            // "ok" marks success; an error stores its code, so one reference holds either outcome.
            public void onSuccess() { ref.set("ok"); }
        };
    }

    private static ITuyaDevice listened(String devId, final AtomicReference<String> report) throws InterruptedException {
        ITuyaDevice device = TuyaHomeSdk.newDeviceInstance(devId);
        device.registerDevListener(new IDevListener() {
            public void onDpUpdate(String devId, String dpStr) { report.set(dpStr); }
            public void onRemoved(String devId) { }
            public void onStatusChanged(String devId, boolean online) { }
            public void onNetworkStatusChanged(String devId, boolean status) { }
            public void onDevInfoUpdate(String devId) { }
        });
        // Waits up to 300 × 10 ms for the channel, and goes on even if it never connects.
        for (int i = 0; i < 300 && !device.isMqttConnect(); i++) Thread.sleep(10);
        return device;
    }

    @Test
    public void queriedPointComesBackAsReportWithoutChangingIt() throws Exception {
        // The cloud's value is set to true before the query, so a report of {"1":true} shows it
        // came from the device state; the last check shows the query did not write it back.
        CloudStandIn.state().get("devices", "lamp1").getJSONObject("dps").put("1", true);
        AtomicReference<String> report = new AtomicReference<>();
        ITuyaDevice device = listened("lamp1", report);
        AtomicReference<String> asked = new AtomicReference<>();
        device.getDp("1", into(asked));
        assertEquals("ok", await(asked));
        assertEquals("{\"1\":true}", await(report));
        assertEquals(true, CloudStandIn.state().get("devices", "lamp1").getJSONObject("dps").get("1"));
    }

    @Test
    public void offlineDeviceIsNotSentTo() throws Exception {
        ITuyaDevice device = listened("lamp2", new AtomicReference<String>());
        AtomicReference<String> sent = new AtomicReference<>();
        device.publishDps("{\"1\":true}", into(sent));
        // lamp2 is offline, so the send ends with 10203 and its stored point stays false.
        assertEquals("10203", await(sent));
        assertEquals(false, CloudStandIn.state().get("devices", "lamp2").getJSONObject("dps").get("1"));
    }

    @Test
    public void pointUnknownToTheSchemaIsRefused() throws Exception {
        // The schema knows only point "1", so sending point "9" is refused with 11001.
        TuyaHomeSdk.getDataInstance().getDeviceBean("lamp1").setSchema("[{\"id\":\"1\",\"code\":\"switch\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"bool\"}]");
        AtomicReference<String> sent = new AtomicReference<>();
        listened("lamp1", new AtomicReference<String>()).publishDps("{\"9\":true}", into(sent));
        assertEquals("11001", await(sent));
    }

    @Test
    public void cameraQueryOfDeviceBelowProtocol2IsAnswered() throws Exception {
        // Protocol version "1.0" is below 2, and queryCameraData answers such a device with 11005.
        TuyaHomeSdk.getDataInstance().getDeviceBean("lamp1").setPv("1.0");
        AtomicReference<String> asked = new AtomicReference<>();
        new DeviceControlModel(RuntimeEnvironment.getApplication(), "lamp1").queryCameraData("{\"1\":null}", into(asked));
        assertEquals("11005", await(asked));
    }
}
