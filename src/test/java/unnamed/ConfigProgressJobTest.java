/*
 * Before each test, a user is signed in and a new home is made the current family. The test then
 * fetches a pairing token and runs ConfigProgressPresenter.startConfig, and every view callback is
 * recorded as a string in shown. EZ pairing is aimed by system properties at a WifiDeviceStandIn
 * on a free local UDP port, and the test polls the main looper until "paired" appears. AP pairing
 * is aimed at a port nothing in the test serves, and looper time is pushed on until the presenter
 * gives up. Each test calls onDestroy before its assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.deviceconfig.base.contract.ConfigProgressContract;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.device.WifiDeviceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The pairing-progress screen's presenter pairs a Wi-Fi device through the pairing service, and shows failures. */
@RunWith(RobolectricTestRunner.class)
public class ConfigProgressJobTest {
    /**
     * Callbacks in arrival order; failures carry their type or error name so that assertions can
     * tell them apart.
     */
    private final List<String> shown = new ArrayList<>();
    private final ConfigProgressContract.View view = new ConfigProgressContract.View() {
        public void showDeviceFound() { shown.add("found"); }
        public void showDeviceRegistered() { shown.add("registered"); }
        public void showDevicePaired() { shown.add("paired"); }
        // Time ticks are left out, so shown holds only milestones and failures.
        public void showTimeLeft(long seconds) { }
        public void showConfigFailure(int configType) { shown.add("failed:" + configType); }
        public void showFailureMessage(String message) { shown.add(message); }
        public void showRouterError(ConfigError error) { shown.add(error.name()); }
        public void showRetryError(ConfigError error) { shown.add("retry:" + error.name()); }
        public void showQrConfigFailure() { shown.add("qr failed"); }
        public void showBleConfigFailure() { shown.add("ble failed"); }
        public void showMeshGwConfigFailure() { shown.add("mesh gw failed"); }
    };
    private long homeId;

    /**
     * Up to 1000 rounds, each moving the main looper clock on by 10 ms and also sleeping 10 ms, so
     * that work posted to the looper and work on other threads both get time; returns null if
     * nothing was set after about 10 s.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return ref.get();
    }

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        // The home id is kept for the token request and for switching the current family.
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        final AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            // An error stores the code string, so the instanceof check fails quickly on a failed
            // login instead of waiting.
            public void onError(String code, String error) { login.set(code); }
        });
        assertTrue(await(login) instanceof User);
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // Makes the new home current for the family service before any pairing starts.
        family.shiftCurrentFamily(homeId, "Flat");
    }

    private String token() throws Exception {
        final AtomicReference<String> token = new AtomicReference<>();
        // Failure also stores a string (the code), so the caller always gets a string or null, and
        // that string goes to startConfig as the token.
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            public void onSuccess(String t) { token.set(t); }
            public void onFailure(String code, String msg) { token.set(code); }
        });
        return await(token);
    }

    @Test
    public void ezPairingShowsProgressThenPaired() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port; the socket is closed at once so the
        // device can bind that port.
        try (DatagramSocket free = new DatagramSocket(0)) {
            port = free.getLocalPort();
        }
        // Point the EZ sender at the local host and the chosen port.
        System.setProperty("tuya.ez.host", "127.0.0.1");
        System.setProperty("tuya.ez.port", String.valueOf(port));
        // try-with-resources closes the device after the checks, even if one fails.
        try (WifiDeviceStandIn device = new WifiDeviceStandIn(port, "u-ez9", "p1", "Plug", "home-wifi", "pw123")) {
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            ConfigProgressPresenter presenter = new ConfigProgressPresenter(screen, view);
            presenter.startConfig("home-wifi", "pw123", token(), null, null, null, null, DeviceConfigType.EZ);
            // Up to 500 rounds of 10 ms of looper time plus real sleep; stops early once "paired"
            // is recorded.
            for (int i = 0; i < 500 && !shown.contains("paired"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
                Thread.sleep(10);
            }
            // Stops the presenter before asserting, so a failed assertion still leaves it stopped.
            presenter.onDestroy();
            // The message is the whole callback list, to show how far pairing got.
            assertTrue(shown.toString(), shown.contains("paired"));
            List<com.tuya.smart.sdk.bean.DeviceBean> cached = DeviceCache.getInstance().getDevices();
            // The last device in the cache is taken to be the one just paired, and its cloud
            // record must carry the device's uuid.
            String devId = cached.get(cached.size() - 1).getDevId();
            assertEquals("u-ez9", CloudStandIn.state().get("devices", devId).getString("uuid"));
            // the Wi-Fi page offers the password paired with next time (kept per network name)
            assertEquals("pw123", PreferenceStore.getString3("TY_WIFI_PASSWD" + "home-wifi"));
        }
    }

    @Test
    public void apTimeoutShowsApFailurePage() throws Exception {
        System.setProperty("tuya.ap.host", "127.0.0.1");
        // Nothing in this test listens on port 9, so no device answers the AP exchange.
        System.setProperty("tuya.ap.port", "9");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigProgressPresenter presenter = new ConfigProgressPresenter(screen, view);
        presenter.startConfig("home-wifi", "pw123", token(), null, null, null, null, DeviceConfigType.AP);
        // Moves 125 s of looper time on with no real wait; the assertions expect the presenter to
        // have given up within it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(125));
        presenter.onDestroy();
        assertTrue(shown.toString(), shown.contains("failed:" + DeviceConfigType.AP.getType()));
        // Besides the AP failure callback, the failure path also finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
