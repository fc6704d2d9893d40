/*
 * Pairs two BLE devices, one of each kind listed in the loop, into a new home, then opens the home
 * screen and taps each device card so the app switches that device. A single await helper drives
 * every started radio and the main looper until a condition holds, so BLE traffic and UI callbacks
 * advance together. The test passes once the cloud holds point 1 as true for both devices and both
 * cards show switch status 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tuya.sdk.bluetooth.BleScanner;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Job: a normal and a P4 BLE device, paired, are switched from their home cards over BLE; each reports its new state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleCardSwitchJobTest {
    /**
     * Every radio the test starts: await drives all of them on each pass, and all are closed at
     * the end.
     */
    private final List<BleAir.Radio> radios = new ArrayList<>();

    @Test
    public void normalAndP4CardsSwitchTheirDevices() throws Exception {
        // Started and reset before any SDK call, so SDK init, sign-in and home creation all run
        // against it.
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.startImages();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        List<String> devIds = new ArrayList<>();
        for (String[] kind : new String[][]{{"ble-normal", "uuid-n72"}, {"ble-p4", "uuid-p81"}}) {
            BleAir.Radio radio = (BleAir.Radio) StandInDevices.KINDS.get(kind[0]).start(1);
            radios.add(radio);
            // Feeds the radio's current advertisement into the scanner at signal -40, so pairing
            // can find the device without a real scan.
            BleScanner.getInstance().parseScanResult("", radio.mac, -40, radio.advertisement.get());
            AtomicReference<DeviceBean> paired = new AtomicReference<>();
            // onFail records nothing, so a failed pairing leaves paired empty, await runs out its
            // passes and the read of paired below gets null.
            TuyaHomeSdk.getBleManager().startBleConfig(homeId, kind[1], null, new ITuyaBleConfigListener() {
                public void onSuccess(DeviceBean deviceBean) { paired.set(deviceBean); }
                public void onFail(String code, String msg, Object handle) { }
            });
            await(() -> paired.get() != null);
            devIds.add(paired.get().getDevId());
        }
        // Makes the new home current before the activity is built, so the home page loads that
        // home's two cards.
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePageFragment page = (HomePageFragment) home.getShell().getCurrentFragment();
        // Cards arrive asynchronously; clicking before both exist would index past the end of the
        // list.
        await(() -> page.getCards().size() == 2);
        // Both switch commands are sent before any waiting, so the two devices are handled in the
        // same wait.
        page.getPresenter().onItemSettingClick(page.getCards().get(0));
        page.getPresenter().onItemSettingClick(page.getCards().get(1));
        // Waits on both sides: the cloud seeing each device's report and the page showing it on
        // each card.
        await(() -> devIds.stream().allMatch(BleCardSwitchJobTest::switchedOn) && page.getCards().stream().allMatch(card -> card.getSwitchStatus() == 1));
        for (int i = 0; i < 2; i++) {
            assertTrue(switchedOn(devIds.get(i)));
            assertEquals(1, page.getCards().get(i).getSwitchStatus());
        }
        radios.forEach(BleAir.Radio::close);
        TuyaHomeSdk.stopDeviceChannel();
    }

    /** The device's report of its switch point reached the cloud. */
    private static boolean switchedOn(String devId) {
        // Boolean.TRUE.equals gives false rather than throwing when point 1 is absent or not a
        // boolean.
        return Boolean.TRUE.equals(CloudStandIn.state().get("devices", devId).getJSONObject("dps").get("1"));
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 passes of 100 ms looper time, about 30 s simulated. On timeout it returns
        // quietly and the caller's assertions fail instead.
        for (int i = 0; i < 300 && !Waits.met(done); i++) {
            radios.forEach(BleAir.Radio::run);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }
}
