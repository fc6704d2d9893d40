/*
 * Drives the SDK's managers end to end under Robolectric against CloudStandIn. Each test seeds
 * CloudStandIn, calls an SDK method with a callback that stores its outcome in an AtomicReference,
 * and reads it back through await, which keeps the main looper running until a value arrives. The
 * main test depends on call order: login first, then the home list, then home detail before
 * reading the data instance, and the device channel connected before publishing. tearDown stops
 * the device channel opened by the device instance.
 */
package com.tuya.smart.home.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sign-in, the home's device list and a data-point switch that comes back as a report, through
 * the SDK's managers against the cloud stand-in, in the program as its Application starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class TuyaHomeSdkTest {

    @Before
    public void setUp() throws Exception {
        // start runs before reset, so every test begins from only the users, homes and devices it
        // seeds itself.
        CloudStandIn.start();
        CloudStandIn.reset();
        // Fails early if Robolectric did not build the app's own Application, which the rest of
        // the test relies on to have set the SDK up.
        assertTrue(RuntimeEnvironment.getApplication() instanceof unnamed.SmartApplication);
    }

    @After
    public void tearDown() {
        // Stops the device channel used by registerDevListener and publishDps, so a connection
        // from one test does not carry into the next.
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Polls at most 500 times, each round running what is posted to the main looper and then
     * sleeping 10 ms, so the wait is about 5 seconds at most; on timeout it returns null and the
     * caller's assertion fails instead.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            // Callbacks delivered through the main thread only run when the looper is idled here,
            // so without this line the reference would stay null.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    @Test
    public void signInListDevicesSwitchDp() throws Exception {
        // The third value, "44", is passed again as the first argument of loginWithEmail below.
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // Data point "1" starts as false, so the later switch to true is visible in every place
        // the test checks.
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false));

        // Typed Object because success stores a User and failure stores the error code, which the
        // instanceof check below tells apart.
        final AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        assertTrue(await(login) instanceof User);
        assertTrue(TuyaHomeSdk.getUserInstance().isLogin());

        final AtomicReference<List<HomeBean>> homes = new AtomicReference<>();
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            public void onSuccess(List<HomeBean> homeBeans) { homes.set(homeBeans); }
            // An error leaves homes null, so await times out and get(0) throws.
            public void onError(String errorCode, String error) { }
        });
        assertEquals(homeId, await(homes).get(0).getHomeId());

        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        // Home detail must load before the data instance is read below, since those reads are
        // synchronous and find the device only once the detail has been fetched.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        await(detail);
        List<DeviceBean> devices = TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId);
        assertEquals(1, devices.size());
        assertEquals("Plug", TuyaHomeSdk.getDataInstance().getDeviceBean("plug1").getName());

        final AtomicReference<String> report = new AtomicReference<>();
        ITuyaDevice device = TuyaHomeSdk.newDeviceInstance("plug1");
        device.registerDevListener(new IDevListener() {
            // Joining devId and dpStr lets one assertion check both, e.g. "plug1" +
            // "{\"1\":true}".
            public void onDpUpdate(String devId, String dpStr) { report.set(devId + dpStr); }
            public void onRemoved(String devId) { }
            public void onStatusChanged(String devId, boolean online) { }
            public void onNetworkStatusChanged(String devId, boolean status) { }
            public void onDevInfoUpdate(String devId) { }
        });
        // Waits up to 300 rounds of 10 ms for the channel without idling the looper; on timeout
        // the loop ends quietly and the publish goes ahead anyway.
        for (int i = 0; i < 300 && !device.isMqttConnect(); i++) Thread.sleep(10);
        final AtomicReference<String> sent = new AtomicReference<>();
        device.publishDps("{\"1\":true}", new IResultCallback() {
            public void onError(String code, String error) { sent.set(code); }
            public void onSuccess() { sent.set("ok"); }
        });
        assertEquals("ok", await(sent));
        // The same switch is checked three ways: the listener's report, the data instance's cached
        // value, and the device record kept by CloudStandIn.
        assertEquals("plug1{\"1\":true}", await(report));
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDp("plug1", "1"));
        assertEquals(true, CloudStandIn.state().get("devices", "plug1").getJSONObject("dps").get("1"));
    }

    @Test
    public void wrongPasswordReachesErrorBranch() throws Exception {
        CloudStandIn.state().addUser("bob@example.com", "right", "1");
        final AtomicReference<String> error = new AtomicReference<>();
        // Saving a null user first means the null from getUser afterwards comes from this failed
        // login, not from a user left over by an earlier test.
        TuyaHomeSdk.getUserInstance().saveUser(null);
        TuyaHomeSdk.getUserInstance().loginWithEmail("1", "bob@example.com", "wrong", new ILoginCallback() {
            public void onSuccess(User user) { error.set("success"); }
            public void onError(String code, String msg) { error.set(code); }
        });
        assertEquals("USER_PASSWD_WRONG", await(error));
        assertNull(TuyaHomeSdk.getUserInstance().getUser());
    }

    @Test
    public void publishRejectsBadDpsAndUnknownDevice() {
        final StringBuilder codes = new StringBuilder();
        IResultCallback callback = new IResultCallback() {
            public void onError(String code, String error) { codes.append(code).append(' '); }
            public void onSuccess() { codes.append("ok "); }
        };
        // No looper is idled, so both errors are expected to arrive synchronously. "not json" for
        // an unknown device yields 11001, not 11002, so the JSON check comes before the device
        // lookup; the trailing space comes from append(' ').
        TuyaHomeSdk.newDeviceInstance("nobody").publishDps("not json", callback);
        TuyaHomeSdk.newDeviceInstance("nobody").publishDps("{\"1\":true}", callback);
        assertEquals("11001 11002 ", codes.toString());
    }
}
