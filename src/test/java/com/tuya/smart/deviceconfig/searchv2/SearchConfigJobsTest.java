/*
 * Runs the automatic search for unbound devices and the binding of what it finds under Robolectric
 * against CloudStandIn. Tests put waiting devices in the unboundDevices table, open
 * ConfigAllDMSActivity and drive its SearchConfigFragment, or start ScanConfigFindDeviceActivity
 * directly with found beans as JSON. Binding is read back from the devices table through
 * boundHome, where homeId 0 means not yet added. The search activity's controller is kept in a
 * field because leaving the page has effects of its own, so tests that close it set the field to
 * null and tearDown closes any page left open.
 */
package com.tuya.smart.deviceconfig.searchv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.deviceconfig.auto.activity.FreeScanConfigCompleteActivity;
import com.tuya.smart.deviceconfig.auto.activity.FreeScanDeviceBindActivity;
import com.tuya.smart.deviceconfig.auto.activity.ScanConfigFindDeviceActivity;
import com.tuya.smart.deviceconfig.auto.fragment.ScanFindDeviceFragment;
import com.tuya.smart.deviceconfig.base.activity.ConfigAllDMSActivity;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.deviceconfig.searchv2.blewifi.SearchBleWifiConfigActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.ServiceManager;

/**
 * Auto-discovering nearby devices (ConfigAllDMSActivity's search page and its host presenter) and
 * binding the found ones to the home (the found-devices page and ScanFindConfigPresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchConfigJobsTest {
    /**
     * Id of the home created in setUp; a bound device's homeId must equal it.
     */
    private long homeId;
    /**
     * Controller of the open search activity; set to null once a test closes it, so tearDown does
     * not close it twice.
     */
    private ActivityController<ConfigAllDMSActivity> search;

    /**
     * Runs up to 1000 rounds of 10 ms looper time plus 10 ms sleep, then asserts the condition.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // a gateway already in the home passes the pairing token on (attribute flag 1, online)
        CloudStandIn.state().addDevice(homeId, "gw1", "Gateway", "pgw", null).put("devAttribute", 1);
        // Receives the User or the error code, so the wait ends on a failed login too.
        final AtomicReference<Object> done = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { done.set(user); }
            public void onError(String code, String error) { done.set(code); }
        });
        until(() -> done.get() != null);
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        // Registered before the switch below, so the details load that the switch starts reaches
        // it.
        family.a(new OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        // the home's details load in the background: wait, so no answer reaches the next test's start
        until(() -> detail.get() != null);
        // Location permission is granted, so the search page can scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Closes any page a test left open with the full pause, stop, destroy order, so its
        // leave-time work runs within the test.
        if (search != null) {
            search.pause().stop().destroy();
        }
    }

    /**
     * Stores an unbound record keyed by uuid with product pl and autoConfig true, which the search
     * page then finds.
     */
    private static void waiting(String uuid, String name) {
        JSONObject dev = new JSONObject();
        dev.put("uuid", uuid);
        dev.put("name", name);
        dev.put("productId", "pl");
        dev.put("autoConfig", true);
        CloudStandIn.state().put("unboundDevices", uuid, dev);
    }

    /**
     * Builds and shows the search activity, keeps its controller for tearDown, and returns its
     * page from i(), cast to SearchConfigFragment.
     */
    private SearchConfigFragment searchPage() {
        search = Robolectric.buildActivity(ConfigAllDMSActivity.class).setup();
        return (SearchConfigFragment) search.get().i();
    }

    /**
     * Walks every device record and returns the homeId of the first with this uuid as text, for
     * example "0" before adding, or null when no record has it.
     */
    private static String boundHome(String uuid) {
        for (JSONObject dev : CloudStandIn.state().table("devices").values()) {
            if (uuid.equals(dev.getString("uuid"))) return String.valueOf(dev.getLongValue("homeId"));
        }
        return null;
    }

    @Test
    public void nearbyDeviceFoundThenAddedToHome() throws Exception {
        waiting("u-a1", "Lamp");
        SearchConfigFragment page = searchPage();
        until(() -> page.getShownNames().contains("Lamp"));
        // The device is listed in devices while still at homeId 0.
        assertEquals("0", boundHome("u-a1"));

        // one device: "next" adds it to the home straight away and shows the result
        ((ViewGroup) page.getView()).getChildAt(2).performClick();
        // Starting the result page and binding happen asynchronously after the click.
        until(() -> shadowOf(search.get()).peekNextStartedActivity() != null);
        Intent result = shadowOf(search.get()).getNextStartedActivity();
        assertEquals(FreeScanConfigCompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(String.valueOf(homeId), boundHome("u-a1"));
        FreeScanConfigCompleteActivity complete = Robolectric.buildActivity(FreeScanConfigCompleteActivity.class, result).setup().get();
        // The result page lists one line per added device, here only its name.
        assertEquals(Collections.singletonList("Lamp"), complete.getLines());
        // the device went on through "next": leaving the page hands nothing on
        search.pause().stop().destroy();
        search = null;
        // A real pause and a second of looper time let any leave-time work run before checking
        // that activated stayed false.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(false, CloudStandIn.state().where("devices", "uuid", "u-a1").get(0).getBooleanValue("activated"));
    }

    /** Leaving the search page without "next" hands the devices found on (host: refreshDevices). */
    @Test
    public void leavingTheSearchHandsTheFoundDevicesOn() throws Exception {
        waiting("u-a1", "Lamp");
        SearchConfigFragment page = searchPage();
        until(() -> page.getShownNames().contains("Lamp"));
        // Leaving without next is what hands the found devices on.
        search.pause().stop().destroy();
        search = null;
        JSONObject lamp = CloudStandIn.state().where("devices", "uuid", "u-a1").get(0);
        // The same record object is polled, so the hand-on must update it in place.
        until(() -> lamp.getBooleanValue("activated"));
    }

    @Test
    public void severalFoundDevicesArePickedThenBound() throws Exception {
        waiting("u-a1", "Lamp");
        waiting("u-a2", "Plug");
        SearchConfigFragment page = searchPage();
        until(() -> page.getShownNames().size() == 2);

        // several devices: "next" opens the list to pick from, and the search page closes
        ((ViewGroup) page.getView()).getChildAt(2).performClick();
        // No wait needed: with several devices the click starts the list at once.
        Intent pick = shadowOf(search.get()).getNextStartedActivity();
        assertEquals(ScanConfigFindDeviceActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(search.get().isFinishing());
        List<DeviceScanConfigBean> found = JSON.parseArray(pick.getStringExtra("scanFindBeansJson"), DeviceScanConfigBean.class);
        assertEquals(2, found.size());

        ScanConfigFindDeviceActivity list = Robolectric.buildActivity(ScanConfigFindDeviceActivity.class, pick).setup().get();
        ScanFindDeviceFragment listPage = (ScanFindDeviceFragment) list.getPage();
        // The order of the found beans is not fixed, so Lamp's row is looked up.
        int lamp = "Lamp".equals(found.get(0).getDeviceConfigName()) ? 0 : 1;
        listPage.check(lamp, true);
        ((ViewGroup) listPage.getView()).getChildAt(1).performClick();
        until(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent result = shadowOf(list).getNextStartedActivity();
        assertEquals(FreeScanConfigCompleteActivity.class.getName(), result.getComponent().getClassName());
        // Only the ticked Lamp is bound; the Plug stays at homeId 0.
        assertEquals(String.valueOf(homeId), boundHome("u-a1"));
        assertEquals("0", boundHome("u-a2"));
    }

    @Test
    public void deviceBoundElsewhereIsShownAsRefused() throws Exception {
        SearchConfigFragment page = searchPage();
        Intent answer = new Intent().putExtra("key_error_code", "DEVICE_ALREADY_BIND")
                .putExtra("key_error_msg", "bound to another home").putExtra("key_error_name", "Fan");
        // Feeds the page a result for request 4101 as a pairing page returns it;
        // DEVICE_ALREADY_BIND opens the result page with one "name: message" line.
        page.onActivityResult(4101, android.app.Activity.RESULT_OK, answer);
        Intent result = shadowOf(search.get()).getNextStartedActivity();
        assertEquals(FreeScanConfigCompleteActivity.class.getName(), result.getComponent().getClassName());
        FreeScanConfigCompleteActivity complete = Robolectric.buildActivity(FreeScanConfigCompleteActivity.class, result).setup().get();
        assertEquals(Collections.singletonList("Fan: bound to another home"), complete.getLines());

        // any other failure only tells the page
        page.onActivityResult(4101, android.app.Activity.RESULT_OK, new Intent().putExtra("key_error_code", "TIMEOUT"));
        // Any other code only sets the status text.
        assertEquals("Pairing failed", page.getStatus());
    }

    @Test
    public void onlyRefusedDevicesPickedShowsTheirErrorsAndBindsNothing() throws Exception {
        DeviceScanConfigBean refused = new DeviceScanConfigBean();
        refused.setDeviceConfigId("u-x");
        refused.setDeviceConfigName("Fan");
        // The error bean marks the device as refused; its name and message form the result line.
        TyDeviceActiveLimitBean limit = new TyDeviceActiveLimitBean();
        limit.setName("Fan");
        limit.setErrorMsg("already bound");
        refused.setErrorRespBean(limit);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ScanConfigFindDeviceActivity.class)
                .putExtra("scanFindBeansJson", JSON.toJSONString(Collections.singletonList(refused)));
        ScanConfigFindDeviceActivity list = Robolectric.buildActivity(ScanConfigFindDeviceActivity.class, pick).setup().get();
        ScanFindDeviceFragment listPage = (ScanFindDeviceFragment) list.getPage();
        listPage.check(0, true);
        ((ViewGroup) listPage.getView()).getChildAt(1).performClick();
        until(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent result = shadowOf(list).getNextStartedActivity();
        // No activeBeansJson extra: nothing was bound.
        assertEquals(null, result.getStringExtra("activeBeansJson"));
        FreeScanConfigCompleteActivity complete = Robolectric.buildActivity(FreeScanConfigCompleteActivity.class, result).setup().get();
        assertEquals(Collections.singletonList("Fan: already bound"), complete.getLines());
    }

    /** Back on the list after adding one device, only a refused one picked: the result shows no added device. */
    @Test
    public void refusedPickedAfterAnAddedOneShowsNoAddedDevice() throws Exception {
        // d9 sits in the cloud at homeId 0 and already has a device bean in the JSON below, so
        // ticking it alone gives a result naming it as active.
        CloudStandIn.state().addDevice(0, "d9", "Lamp", "pl", null);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ScanConfigFindDeviceActivity.class).putExtra("scanFindBeansJson",
                "[{\"deviceConfigId\":\"d9\",\"deviceConfigName\":\"Lamp\",\"deviceBean\":{\"devId\":\"d9\",\"name\":\"Lamp\"}},"
                        + "{\"deviceConfigId\":\"u-x\",\"deviceConfigName\":\"Fan\",\"errorRespBean\":{\"name\":\"Fan\",\"errorMsg\":\"already bound\"}}]");
        ScanConfigFindDeviceActivity list = Robolectric.buildActivity(ScanConfigFindDeviceActivity.class, pick).setup().get();
        ScanFindDeviceFragment listPage = (ScanFindDeviceFragment) list.getPage();
        listPage.check(0, true);
        ((ViewGroup) listPage.getView()).getChildAt(1).performClick();
        until(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertTrue(shadowOf(list).getNextStartedActivity().getStringExtra("activeBeansJson").contains("d9"));

        // The first row is unticked so only the refused row is picked this time.
        listPage.check(0, false);
        listPage.check(1, true);
        ((ViewGroup) listPage.getView()).getChildAt(1).performClick();
        until(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent result = shadowOf(list).getNextStartedActivity();
        // The d9 made active earlier must not carry over into this result.
        assertEquals(null, result.getStringExtra("activeBeansJson"));
        FreeScanConfigCompleteActivity complete = Robolectric.buildActivity(FreeScanConfigCompleteActivity.class, result).setup().get();
        assertEquals(Collections.singletonList("Fan: already bound"), complete.getLines());
    }

    /** Ticked single BLE devices (no DeviceBean yet) are paired one after another, each page's answer shown. */
    @Test
    public void tickedBleDevicesArePairedOneAfterAnother() throws Exception {
        // Neither bean has a deviceBean; the steps below show deviceType 2 going to
        // FreeScanDeviceBindActivity and 6 to SearchBleWifiConfigActivity.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ScanConfigFindDeviceActivity.class).putExtra("scanFindBeansJson",
                "[{\"deviceConfigId\":\"u-b\",\"deviceConfigName\":\"BLE Plug\",\"deviceType\":2},"
                        + "{\"deviceConfigId\":\"u-w\",\"deviceConfigName\":\"BLE Wi-Fi Plug\",\"deviceType\":6}]");
        ScanConfigFindDeviceActivity list = Robolectric.buildActivity(ScanConfigFindDeviceActivity.class, pick).setup().get();
        ScanFindDeviceFragment listPage = (ScanFindDeviceFragment) list.getPage();
        listPage.check(0, true);
        listPage.check(1, true);
        ((ViewGroup) listPage.getView()).getChildAt(1).performClick();
        // Pages are started for a result one at a time; each receiveResult answers one and lets
        // the list start the next.
        Intent ble = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(FreeScanDeviceBindActivity.class.getName(), ble.getComponent().getClassName());
        // each page answers as FreeScanBleDeviceBindFragment and SearchBleWifiConfigActivity do
        shadowOf(list).receiveResult(ble, android.app.Activity.RESULT_OK, new Intent().putExtra("key_deviceId", "d-b"));
        Intent added = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(FreeScanConfigCompleteActivity.class.getName(), added.getComponent().getClassName());
        // Closing that result page moves on to the next ticked device.
        shadowOf(list).receiveResult(added, android.app.Activity.RESULT_CANCELED, null);
        Intent wifi = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(SearchBleWifiConfigActivity.class.getName(), wifi.getComponent().getClassName());
        // Error code "3" from the Wi-Fi page shows up as "Wrong Wi-Fi password" on the final
        // result page.
        shadowOf(list).receiveResult(wifi, android.app.Activity.RESULT_OK, new Intent().putExtra("key_error_code", "3"));
        // After the failure the chain ends with a result page listing only the failed device.
        Intent failed = shadowOf(list).getNextStartedActivity();
        FreeScanConfigCompleteActivity complete = Robolectric.buildActivity(FreeScanConfigCompleteActivity.class, failed).setup().get();
        assertEquals(Collections.singletonList("BLE Wi-Fi Plug: Wrong Wi-Fi password"), complete.getLines());
    }
}
