/*
 * Pairs a gateway found on the local network through FreeScanDeviceBindActivity. setUp signs in
 * and makes the home current, and open builds the screen from a configBean JSON. The screen then
 * finishes on its own with configId and configStatus. When hgwBean is present, a
 * WiredGatewayStandIn on a free UDP port answers and the device is bound to the home in
 * CloudStandIn; when it is absent, configStatus is false and CloudStandIn holds no u-hub device.
 */
package com.tuya.smart.deviceconfig.auto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.device.WiredGatewayStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramSocket;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.ServiceManager;

/** Job: a gateway the search found on the local network is paired on the free-scan bind screen (HgwBindPresenter). */
@RunWith(RobolectricTestRunner.class)
public class FreeScanBindJobsTest {
    /**
     * Home made in setUp; the paired device's homeId must equal it.
     */
    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        AtomicReference<Object> step = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { step.set(user); }
            public void onError(String code, String error) { step.set(code); }
        });
        await(() -> step.get() != null);
        // Fails setUp early when login answered with an error code instead of a user.
        assertTrue(step.get() instanceof User);
        step.set(null);
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        family.a(new com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver() {
            public void a(com.tuya.smart.home.sdk.bean.HomeBean bean) { step.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        await(() -> step.get() != null);
    }

    /**
     * Up to 1000 rounds of 10 ms looper time and a 10 ms sleep, about 10 s of each. It returns
     * without failing on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The found gateway as the search hands it over: its id, type 3 and what it announced. */
    private static FreeScanDeviceBindActivity open(boolean withHgw) {
        // deviceConfigId u-hub matches the gwId in hgwBean and the id WiredGatewayStandIn is
        // started with, and it comes back as configId.
        JSONObject config = new JSONObject();
        config.put("deviceConfigId", "u-hub");
        config.put("deviceConfigName", "Hub");
        config.put("deviceType", 3);
        if (withHgw) {
            config.put("hgwBean", JSONObject.parseObject("{\"gwId\":\"u-hub\",\"ip\":\"127.0.0.1\",\"productKey\":\"phub\",\"version\":\"3.3\"}"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeScanDeviceBindActivity.class)
                .putExtra("configBean", config.toJSONString());
        // No click follows setup; the tests only wait for the screen to finish.
        return Robolectric.buildActivity(FreeScanDeviceBindActivity.class, intent).setup().get();
    }

    @Test
    public void foundLanGatewayIsPairedIntoTheHome() throws Exception {
        int port;
        // Binding port 0 lets the system choose a free port, and the socket is closed at once so
        // the hub can bind that number.
        try (DatagramSocket free = new DatagramSocket(0)) {
            port = free.getLocalPort();
        }
        // Set before the hub and the screen exist, so both use the port chosen above.
        System.setProperty("tuya.gw.port", String.valueOf(port));
        // phub is the productKey in hgwBean, and it gets a product record before pairing starts.
        CloudStandIn.state().put("products", "phub", JSONObject.parseObject("{\"name\":\"Hub\"}"));
        // try-with-resources closes the hub even when an assertion fails.
        try (WiredGatewayStandIn hub = new WiredGatewayStandIn(port, "u-hub", "phub", "Hub")) {
            FreeScanDeviceBindActivity screen = open(true);
            await(screen::isFinishing);
            Intent result = shadowOf(screen).getResultIntent();
            assertEquals("u-hub", result.getStringExtra("configId"));
            assertTrue(result.getBooleanExtra("configStatus", false));
            assertEquals(homeId, CloudStandIn.state().where("devices", "uuid", "u-hub").get(0).getLongValue("homeId"));
        }
    }

    /** Without what the gateway announced nothing can be paired: the screen answers "not added". */
    @Test
    public void gatewayWithoutItsAnnouncementIsNotAdded() throws Exception {
        // No hub or port is set up here; without hgwBean the screen finishes by itself.
        FreeScanDeviceBindActivity screen = open(false);
        await(screen::isFinishing);
        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("configStatus", true));
        assertTrue(CloudStandIn.state().where("devices", "uuid", "u-hub").isEmpty());
    }
}
