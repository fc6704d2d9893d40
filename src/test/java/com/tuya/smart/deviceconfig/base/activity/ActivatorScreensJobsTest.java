/*
 * Runs the add-device screens under Robolectric against CloudStandIn and the device classes from
 * com.tuya.stub. Each test starts a flow from a presenter call, a starter method or an intent. It
 * follows every screen the previous one launched through next, fills and clicks views by their
 * child position through content, and finally checks the records CloudStandIn holds. setUp gives
 * each test a freshly reset cloud with one logged-in user, one current home and a plain host
 * activity to start flows from. chooseWifi, paired and scan chain the steps several flows share:
 * the Wi-Fi choice, the progress page through to a bound device, and code entry on the scan page.
 */
package com.tuya.smart.deviceconfig.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.deviceconfig.base.contract.IWifiChooseView;
import com.tuya.smart.deviceconfig.wired.activity.GatewayListActivity;
import com.tuya.smart.deviceconfig.wired.activity.GatewayScanActivity;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.smart.deviceconfig.camera.activity.CameraQrCodeActivity;
import com.tuya.smart.deviceconfig.tmobile.activity.DeviceMobileScanConfigActivity;
import com.tuya.stub.device.OnlineDeviceStandIn;
import com.tuya.stub.device.QrCameraStandIn;
import com.tuya.stub.device.WifiDeviceStandIn;
import com.tuya.stub.device.WiredGatewayStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.DatagramSocket;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.CodeEvent;
import unnamed.DeviceCategoryPresenter;
import unnamed.ServiceManager;
import unnamed.WifiChoosePresenter;

/** Screens of the add-device flow: the Wi-Fi choice with its token, and a wired gateway found and paired. */
@RunWith(RobolectricTestRunner.class)
public class ActivatorScreensJobsTest {
    /**
     * Id of the home created in setUp; paired and several tests compare each bound device's homeId
     * with it.
     */
    private long homeId;
    /**
     * Plain activity that flows are started from, so its shadow records the first screen each flow
     * opens.
     */
    private Activity host;

    /**
     * Polls up to 1000 rounds, each running 10 ms of main-looper time and sleeping 10 ms of real
     * time, so work posted to the looper and work on other threads both get to run; the last
     * assertTrue fails the test if the condition still does not hold after at least 10 s of real
     * time.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The condition is asked once more directly, so the assertion reflects its state after the
        // loop whether the loop ended early or ran out.
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        // Reset after start so each test sees only the user and home added below.
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // Receives either the User or the error code from the asynchronous login, so the wait
        // below also ends when login fails.
        final AtomicReference<Object> done = new AtomicReference<>();
        com.tuya.smart.home.sdk.TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { done.set(user); }
            public void onError(String code, String error) { done.set(code); }
        });
        until(() -> done.get() != null);
        // Makes the new home current, so devices the flows pair are bound to homeId.
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Takes the next started intent from the shadow of from, which also removes it from the queue,
     * asserts that it targets type, and builds that activity with create only, so it is not
     * started or resumed.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).create().get();
    }

    /**
     * Returns the first child of the android.R.id.content frame, the root of the screen's own
     * layout; callers reach fields and buttons by index in it, so reordering a layout changes
     * which view a test hits.
     */
    private static ViewGroup content(Activity screen) {
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The Wi-Fi choice for the product picked: network and password typed, then next. */
    private static Activity chooseWifi(Activity from, String password) throws Exception {
        WorkWifiChooseActivity choose = next(from, WorkWifiChooseActivity.class);
        // The token arrives asynchronously; typing and clicking wait until the screen reports one.
        until(() -> choose.getToken() != null);
        ((EditText) content(choose).getChildAt(1)).setText("home-wifi");
        ((EditText) content(choose).getChildAt(2)).setText(password);
        // Child 3 is the next button; the screen it starts stays queued for the caller's next
        // call.
        content(choose).getChildAt(3).performClick();
        return choose;
    }

    /**
     * Checks how a pairing ends: the progress page finishes with "Device added", the device record
     * for uuid carries homeId, and the progress page has started the success page.
     */
    private void paired(Activity from, String uuid) throws Exception {
        DeviceConfigAndResultActivity progress = next(from, DeviceConfigAndResultActivity.class);
        // The progress page finishes itself once it has a result, so its finishing marks the
        // status as final.
        until(progress::isFinishing);
        assertEquals("Device added", progress.getStatus());
        assertEquals(homeId, CloudStandIn.state().where("devices", "uuid", uuid).get(0).getLongValue("homeId"));
        next(progress, DeviceBaseBindSuccessActivity.class);
    }

    @Test
    public void wifiProductPairsThroughWifiChoiceAndResetGuide() throws Exception {
        // The same free port goes to WifiDeviceStandIn and, through the tuya.ez.* properties, to
        // the pairing code, so both sides use it.
        int port = freePort();
        System.setProperty("tuya.ez.host", "127.0.0.1");
        System.setProperty("tuya.ez.port", String.valueOf(port));
        // try-with-resources closes the device at the end of the test and frees the port.
        try (WifiDeviceStandIn plug = new WifiDeviceStandIn(port, "u-ez", "p1", "Plug", "home-wifi", "pw123")) {
            // For a product with link modes 1 and 2, the Wi-Fi choice comes first and the reset
            // guide after it, as the next calls below expect.
            DeviceCategoryPresenter.navigateToConfig(host, JSON.parseObject(
                    "{\"name\":\"Plug\",\"linkModes\":[{\"linkMode\":1},{\"linkMode\":2}]}", CategoryLevelThirdBean.class),
                    null, null, null, false);
            DeviceResetActivity guide = next(chooseWifi(host, "pw123"), DeviceResetActivity.class);
            // Pressing add on the guide starts the progress page that paired takes.
            guide.addButton.performClick();
            paired(guide, "u-ez");
        }
    }

    @Test
    public void cameraReadsTheCodeOnScreenThenPairs() throws Exception {
        // The camera is never closed; it takes part only through look.
        QrCameraStandIn camera = new QrCameraStandIn("u-cam", "pc", "Camera", "home-wifi", "pw123");
        // With link mode 4 the order is different: the reset guide first, then the Wi-Fi choice,
        // then the QR page.
        DeviceCategoryPresenter.navigateToConfig(host, JSON.parseObject(
                "{\"name\":\"Cam\",\"linkModes\":[{\"linkMode\":4}]}", CategoryLevelThirdBean.class), null, null, null, false);
        DeviceResetActivity guide = next(host, DeviceResetActivity.class);
        guide.addButton.performClick();
        CameraQrCodeActivity code = next(chooseWifi(guide, "pw123"), CameraQrCodeActivity.class);
        // The QR image is drawn asynchronously; once it is there, look is given its bitmap and
        // must accept it.
        until(() -> ((ImageView) content(code).getChildAt(1)).getDrawable() != null);
        assertTrue(camera.look(((BitmapDrawable) ((ImageView) content(code).getChildAt(1)).getDrawable()).getBitmap()));
        // Child 2 confirms that the code was read, which starts the progress page.
        content(code).getChildAt(2).performClick();
        paired(code, "u-cam");
    }

    /**
     * Opens the scan page with the given type, types code into child 1, clicks child 2 and waits
     * until the page has started its next screen; peek leaves that screen queued for the caller.
     */
    private static Activity scan(Activity from, int type, String code) throws Exception {
        DeviceMobileScanConfigActivity.start(from, type);
        DeviceMobileScanConfigActivity scan = next(from, DeviceMobileScanConfigActivity.class);
        ((EditText) content(scan).getChildAt(1)).setText(code);
        content(scan).getChildAt(2).performClick();
        until(() -> shadowOf(scan).peekNextStartedActivity() != null);
        return scan;
    }

    @Test
    public void scannedCodesBindQrNbAndGprsDevices() throws Exception {
        try (OnlineDeviceStandIn qr = new OnlineDeviceStandIn(OnlineDeviceStandIn.Kind.QR, "u-qr", "p9", "Meter");
             OnlineDeviceStandIn nb = new OnlineDeviceStandIn(OnlineDeviceStandIn.Kind.NB, "u-nb", "p9", "Alarm");
             OnlineDeviceStandIn gprs = new OnlineDeviceStandIn(OnlineDeviceStandIn.Kind.GPRS, "u-gprs", "p9", "Tracker")) {
            // Types 10 and 6 go through the progress page, like Wi-Fi pairing does.
            paired(scan(host, 10, qr.code), "u-qr");
            paired(scan(host, 6, gprs.code), "u-gprs");
            // With type 5 the scan page opens the success page directly, without a progress page,
            // and the device is still bound to homeId.
            assertEquals(DeviceBaseBindSuccessActivity.class.getName(),
                    shadowOf(scan(host, 5, nb.code)).getNextStartedActivity().getComponent().getClassName());
            assertEquals(homeId, CloudStandIn.state().where("devices", "uuid", "u-nb").get(0).getLongValue("homeId"));
            // a GPRS code the cloud does not know fails on the progress screen
            DeviceConfigAndResultActivity progress = next(scan(host, 6, "gprs-none"), DeviceConfigAndResultActivity.class);
            // Waits on the status here rather than on finishing, then expects the progress page to
            // open the failure page.
            until(() -> progress.getStatus().equals("Failed to add"));
            assertEquals(ConfigFailureActivity.class.getName(), shadowOf(progress).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void progressCountsDownTheSecondsLeft() throws Exception {
        // Starts the progress page through its a.a starter with EZ credentials; no device is
        // created in this test, so the page keeps counting down.
        DeviceConfigAndResultActivity.a.a(host, "home-wifi", "pw123", "token", unnamed.DeviceConfigType.EZ);
        org.robolectric.android.controller.ActivityController<DeviceConfigAndResultActivity> page = Robolectric.buildActivity(
                DeviceConfigAndResultActivity.class, shadowOf(host).getNextStartedActivity()).create();
        // The text must read 100s to 119s, three digits then "s", so the countdown shows whole
        // seconds.
        until(() -> ((android.widget.TextView) content(page.get()).getChildAt(1)).getText().toString().matches("1[01]\\ds"));
        page.destroy(); // its pairing ends with it
    }

    @Test
    public void failedApPairingIsReportedWithTheTickedReason() throws Exception {
        // Opens the failure page with argument 2; the [AP] tag in the expected feedback is what
        // this test links to it.
        ConfigFailureActivity.start(host, 2);
        ConfigFailureActivity report = next(host, ConfigFailureActivity.class);
        ((android.widget.CheckBox) content(report).getChildAt(2)).setChecked(true);
        ((EditText) content(report).getChildAt(4)).setText("help");
        // Child 5 sends the report; the page finishes after sending, and the stored content joins
        // the ticked reason with the typed text.
        content(report).getChildAt(5).performClick();
        until(report::isFinishing);
        // Only the first feedback record is read, so exactly one is expected after the reset
        // cloud.
        assertEquals("Failed to add: The Wi-Fi name or password may be wrong, help [AP]",
                CloudStandIn.state().table("feedback").values().iterator().next().getString("content"));
    }

    @Test
    public void productPickedFromTheCategoryGridGoesToItsPairing() throws Exception {
        // One category with one level-two group holding one product, p7.
        CloudStandIn.state().put("categoryPages", "levelOne", JSON.parseObject("{\"level1List\":[{\"level1Code\":\"plug\","
                + "\"name\":\"Plugs\"}],\"defaultLevel2List\":[{\"name\":\"Sockets\",\"tagCode\":\"sk\",\"level3Items\":"
                + "[{\"name\":\"Smart plug\",\"pid\":\"p7\"}]}],\"defaultWglist\":[]}"));
        // Link mode 1 for p7 leads to the Wi-Fi choice asserted below.
        CloudStandIn.state().put("categoryDetails", "p7", JSON.parseObject("{\"pid\":\"p7\",\"linkModes\":[{\"linkMode\":1}]}"));
        DeviceConfigActivity screen = Robolectric.buildActivity(DeviceConfigActivity.class).setup().get();
        // One group with one product gives two adapter items; position 1 is the product, as the
        // click below shows by leading to p7.
        until(() -> screen.gridView.getAdapter().getItemCount() == 2);
        assertEquals("Plugs", screen.getLevelOneNames().get(0));
        // Measure and layout give the grid view holders, so findViewHolderForAdapterPosition has
        // one to click.
        screen.gridView.measure(0, 0);
        screen.gridView.layout(0, 0, 1080, 1920);
        screen.gridView.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(WorkWifiChooseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // ActivatorStore keeps the product picked, which the Wi-Fi choice then pairs.
        assertEquals("p7", unnamed.ActivatorStore.getCategoryBean().getPid());
    }

    @Test
    public void searchFieldFindsProductsByAWordOnItsActionKey() throws Exception {
        DeviceConfigActivity screen = Robolectric.buildActivity(DeviceConfigActivity.class).setup().get();
        ViewGroup root = (ViewGroup) shadowOf(screen).getContentView();
        EditText keyword = (EditText) root.getChildAt(2);
        ListView found = (ListView) root.getChildAt(3);
        keyword.setText("plug");
        // onEditorAction with the field's own IME action stands for pressing the keyboard action
        // key, which runs the search.
        keyword.onEditorAction(keyword.getImeOptions());
        // Results arrive asynchronously; "zzz" below must then empty the list, so a new search
        // replaces the old results.
        until(() -> found.getCount() > 0 && "Smart Plug".equals(found.getAdapter().getItem(0)));
        keyword.setText("zzz");
        keyword.onEditorAction(keyword.getImeOptions());
        until(() -> found.getCount() == 0);
    }

    @Test
    public void nearbyPopupListsFoundDevicesAndAddsAll() throws Exception {
        com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean lamp = new com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean();
        lamp.setDeviceConfigId("u1");
        lamp.setDeviceConfigName("Lamp");
        // Static a starts the popup with one found device; its intent is taken from host.
        com.tuya.smart.deviceconfig.discover.activity.TyDeviceDiscoverActivity.a(host, java.util.Collections.singletonList(lamp));
        com.tuya.smart.deviceconfig.discover.activity.TyDeviceDiscoverActivity popup = Robolectric.buildActivity(
                com.tuya.smart.deviceconfig.discover.activity.TyDeviceDiscoverActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("1 devices found nearby", popup.getPopup().getTitle());

        com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean plug = new com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean();
        plug.setDeviceConfigId("u2");
        plug.setDeviceConfigName("Plug");
        // The same bean goes on the event bus twice; the wait needs two names, with Plug second
        // after Lamp.
        com.tuya.smart.sdk.TuyaSdk.getEventBus().post(plug);
        com.tuya.smart.sdk.TuyaSdk.getEventBus().post(plug);
        until(() -> popup.getPopup().getNames().size() == 2);
        assertEquals("Plug", popup.getPopup().getNames().get(1));

        ((ViewGroup) popup.getPopup().getView()).getChildAt(3).performClick();
        // Child 3 of the popup adds all: the found-device page gets both beans as JSON and the
        // popup finishes.
        Intent add = shadowOf(popup).getNextStartedActivity();
        assertEquals(com.tuya.smart.deviceconfig.auto.activity.ScanConfigFindDeviceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(2, JSON.parseArray(add.getStringExtra("scanFindBeansJson")).size());
        assertTrue(popup.isFinishing());
    }

    /** Records what the Wi-Fi choice posts. */
    public static class Codes {
        /**
         * Latest event received; the test sets it back to null to see whether a later call posts
         * anything.
         */
        final AtomicReference<CodeEvent> got = new AtomicReference<>();

        /**
         * Called by the event bus for each CodeEvent while registered; keeps only the latest.
         */
        public void onEvent(CodeEvent event) {
            got.set(event);
        }
    }

    @Test
    public void wifiChoiceWarnsOnEmptyPasswordAndPostsCredentials() throws Exception {
        // An array, so the view below reads the current SSID and password on every call while the
        // test changes them between loadWifiInfo calls.
        final String[] typed = {"Home", ""};
        IWifiChooseView view = new IWifiChooseView() {
            public void showSsid(String ssid) { }
            public void showPassword(String password) { }
            public void changeWifi() { }
            public void showNoWifi() { }
            public String getSsid() { return typed[0]; }
            public String getPassword() { return typed[1]; }
            public String getToken() { return "tok1"; }
            public boolean needCheck5G() { return false; }
            public boolean canShowDialog() { return true; }
        };
        Codes codes = new Codes();
        TuyaSmartSdk.getEventBus().register(codes);
        WifiChoosePresenter presenter = new WifiChoosePresenter(host, view, null, false);
        presenter.loadWifiInfo();
        // An empty password shows a dialog and posts no event.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(codes.got.get());

        typed[1] = "pass1234";
        // With a password, event 1004 carries the password and token in its extras.
        presenter.loadWifiInfo();
        until(() -> codes.got.get() != null);
        assertEquals(1004, codes.got.get().getCode());
        assertEquals("pass1234", codes.got.get().getExtras().getString("extra_key_pwd"));
        assertEquals("tok1", codes.got.get().getExtras().getString("extra_key_token"));
        typed[0] = "";
        codes.got.set(null);
        // An empty SSID posts nothing.
        presenter.loadWifiInfo();
        assertNull(codes.got.get());
        // Unregistered, so the recorder does not stay on the shared bus after this test.
        TuyaSmartSdk.getEventBus().unregister(codes);
    }

    /**
     * Binds UDP port 0 so the system picks a free port, then closes the socket and returns the
     * number for the code under test to bind.
     */
    private static int freePort() throws Exception {
        try (DatagramSocket s = new DatagramSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Test
    public void wiredGatewayFoundChosenAndPaired() throws Exception {
        // The product record names phub "Hub", the name the gateway list must show.
        CloudStandIn.state().put("products", "phub", JSON.parseObject("{\"name\":\"Hub\"}"));
        int tokenPort = freePort();
        int discoveryPort = freePort();
        // The token port and the discovery port reach the code under test through the tuya.gw.*
        // properties.
        System.setProperty("tuya.gw.port", String.valueOf(tokenPort));
        System.setProperty("tuya.gw.discovery.port", String.valueOf(discoveryPort));
        try (WiredGatewayStandIn hub = new WiredGatewayStandIn(tokenPort, "u-hub", "phub", "Hub")) {
            // Starts the reset guide directly with config type 8, which leads to the gateway scan
            // page.
            Intent reset = new Intent(host, DeviceResetActivity.class).putExtra(DeviceResetActivity.EXTRA_CONFIG_TYPE, 8);
            DeviceResetActivity guide = Robolectric.buildActivity(DeviceResetActivity.class, reset).create().get();
            guide.addButton.performClick();
            GatewayScanActivity scan = next(guide, GatewayScanActivity.class);
            // Announces the hub every 100 ms, at most 50 times, until the scan page has started
            // the list; an announcement sent before the page listens is repeated rather than lost.
            for (int i = 0; i < 50 && shadowOf(scan).peekNextStartedActivity() == null; i++) {
                hub.announce(discoveryPort);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(100);
            }
            GatewayListActivity list = next(scan, GatewayListActivity.class);
            until(() -> list.getGateways().size() == 1);
            assertEquals("Hub", list.getGateways().get(0).getName());
            ListView names = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
            // Clicking row 0 picks the hub; the list then finishes and starts the progress page.
            names.performItemClick(null, 0, 0);
            until(list::isFinishing);

            DeviceConfigAndResultActivity progress = next(list, DeviceConfigAndResultActivity.class);
            until(progress::isFinishing);
            assertEquals("Device added", progress.getStatus());
            assertEquals(homeId, CloudStandIn.state().where("devices", "uuid", "u-hub").get(0).getLongValue("homeId"));
        }
    }
}
