/*
 * Covers the pairing guides, using CloudStandIn as the backend. setUp fills the cloud with a home,
 * a Hall room, a Zigbee gateway, a plug and product guide details. It then signs in, makes the
 * home current, waits for its details and builds a bare host activity. Each test starts a flow
 * from host or a route and follows it screen by screen with next, which checks each started
 * activity's class and creates it. until drives the main looper and fails the test when its
 * condition never holds.
 */
package com.tuya.smart.deviceconfig.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.deviceconfig.auto.activity.LightningDeviceBindActivity;
import com.tuya.smart.deviceconfig.lightning.activity.DeviceLightningConfigActivity;
import com.tuya.smart.deviceconfig.sub.help.activity.ConfigHelpActivity;
import com.tuya.smart.deviceconfig.sub.search.activity.SubDeviceSearchActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.DeviceCategoryPresenter;
import unnamed.DeviceConfigManager2;
import unnamed.ServiceManager;

/** The reset guide and help, re-pairing a device, and renaming/placing devices after pairing. */
@RunWith(RobolectricTestRunner.class)
public class ActivatorGuideJobsTest {
    /**
     * Both come from CloudStandIn in setUp; hallId is the room a device is put into after pairing.
     */
    private long homeId;
    private long hallId;
    /**
     * A plain activity that starts each flow; its shadow records what it launches.
     */
    private Activity host;

    /**
     * Up to 1000 rounds of 10 ms looper time plus a 10 ms sleep, about 10 s. The closing assertion
     * turns a timeout into a failure at this call.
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
        hallId = CloudStandIn.state().addRoom(homeId, "Hall").getLongValue("id");
        // The gateway's productBean carries configMetas with zigbee true, and gwp is in zs1's
        // gatewayPids, so gw1 is listed when zs1 needs a gateway.
        CloudStandIn.state().addDevice(homeId, "gw1", "Hub", "gwp", null)
                .put("productBean", JSON.parseObject("{\"id\":\"gwp\",\"configMetas\":\"{\\\"zigbee\\\":true}\"}"));
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", null);
        // Guide detail for zs1: the tip, the add button text and two lead steps that the reset
        // page shows.
        CloudStandIn.state().put("categoryDetails", "zs1", JSON.parseObject("{\"pid\":\"zs1\",\"name\":\"Door sensor\","
                + "\"enableLead\":true,\"gatewayPids\":[\"gwp\"],\"display\":{\"zigsubTip\":\"Hold the button 5 s\","
                + "\"zigsubAddBtText\":\"Light blinks\"},\"linkModes\":[{\"linkMode\":3,\"leadList\":"
                + "[{\"content\":\"Open the cover\"},{\"content\":\"Hold the button\"}]}]}"));
        // Detail for the plug's product p1, whose btTip the re-pair flow shows.
        CloudStandIn.state().put("categoryDetails", "p1", JSON.parseObject("{\"pid\":\"p1\",\"name\":\"Plug\","
                + "\"display\":{\"btTip\":\"Plug it in\"},\"linkModes\":[{\"linkMode\":7}]}"));
        final AtomicReference<Object> done = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { done.set(user); }
            public void onError(String code, String error) { done.set(code); }
        });
        until(() -> done.get() != null);
        // The switch is not awaited itself; getHomeDetail below is what setUp waits on.
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        done.set(null);
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { done.set(bean); }
            public void onError(String code, String error) { done.set(code); }
        });
        // Only a HomeBean ends the wait. An error code leaves the condition false, so setUp fails
        // after the timeout.
        until(() -> done.get() instanceof HomeBean);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Takes the next activity that from launched, checks its class and builds it with create only,
     * so onStart and onResume do not run.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).create().get();
    }

    @Test
    public void resetGuideShowsProductStepsAndGatewayHelp() throws Exception {
        // a Zigbee sub-device chosen: its detail from the guide service, then the home's gateway
        final AtomicReference<Object> bean = new AtomicReference<>();
        // The detail for zs1 is fetched through the guide service and stored as the result, or as
        // the error code.
        ServiceManager.getInstance().<com.tuya.smart.activator.guide.api.TyGuideDeviceService>getService(
                com.tuya.smart.activator.guide.api.TyGuideDeviceService.class.getName()).getLevelThirdAsync(1, "zs1",
                new com.tuya.smart.activator.guide.api.callback.IResultResponse<com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean>() {
                    public void onSuccess(com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean result) { bean.set(result); }
                    public void onError(String message, String code) { bean.set(code); }
                });
        until(() -> bean.get() != null);
        // Starts the config flow from host for that detail, and it opens the gateway chooser
        // first.
        DeviceCategoryPresenter.navigateToConfig(host,
                (com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean) bean.get(), null, null, null, false);
        DeviceGatewayChooseActivity choose = next(host, DeviceGatewayChooseActivity.class);
        // The gateway list is the first child of the content view, and item 0 is gw1, the home's
        // only device with gwp.
        ListView gateways = (ListView) ((ViewGroup) choose.findViewById(android.R.id.content)).getChildAt(0);
        gateways.performItemClick(null, 0, 0);

        DeviceResetActivity reset = next(choose, DeviceResetActivity.class);
        assertEquals("Hold the button 5 s", reset.tipView.getText().toString());
        // Two pages, one per leadList entry of link mode 3.
        assertEquals(2, reset.stepPager.getAdapter().getCount());
        assertEquals("Light blinks", reset.addButton.getText().toString());

        reset.helpView.performClick();
        ConfigHelpActivity help = next(reset, ConfigHelpActivity.class);
        // Help items load asynchronously; one is expected, the door sensor.
        until(() -> help.getItems().size() == 1);
        assertEquals("Door sensor", help.getItems().get(0).getName());
    }

    @Test
    public void zigbeeSubDeviceSearchedThroughItsGateway() throws Exception {
        // An unbound zigbee device waits in CloudStandIn for the search to find.
        CloudStandIn.state().put("unboundDevices", "u-z1", JSON.parseObject("{\"uuid\":\"u-z1\",\"name\":\"Lamp\",\"zigbee\":true}"));
        // The reset page is opened directly with config type 3 and gateway gw1.
        Intent intent = new Intent(host, DeviceResetActivity.class).putExtra(DeviceResetActivity.EXTRA_CONFIG_TYPE, 3)
                .putExtra(DeviceResetActivity.EXTRA_GW_ID, "gw1");
        DeviceResetActivity reset = Robolectric.buildActivity(DeviceResetActivity.class, intent).create().get();
        reset.addButton.performClick();
        SubDeviceSearchActivity search = next(reset, SubDeviceSearchActivity.class);
        until(() -> search.getFound().size() == 1);
        String devId = search.getFound().get(0).getDeviceConfigId();
        // The found device was bound under gw1, so the search ran through that gateway.
        assertEquals("gw1", CloudStandIn.state().get("devices", devId).getString("parentId"));
        search.finish();
    }

    @Test
    public void lightningSearchThroughGatewayThenBatchActivation() throws Exception {
        CloudStandIn.state().put("unboundDevices", "u-l1", JSON.parseObject(
                "{\"uuid\":\"u-l1\",\"name\":\"Lamp\",\"productId\":\"pl\",\"mac\":\"aa:bb\",\"lightning\":true}"));
        // The product name differs from the unbound device's name, so the check shows the list
        // uses the product's name.
        CloudStandIn.state().put("products", "pl", JSON.parseObject("{\"name\":\"Lamp Pro\"}"));
        DeviceConfigManager2.getInstance().openLightningConfig(host, "gw1");
        DeviceLightningConfigActivity search = next(host, DeviceLightningConfigActivity.class);
        until(() -> search.getFound().size() == 1);
        assertEquals("Lamp Pro", search.getFound().get(0).getDeviceConfigName());
        // next moves the found devices on to batch binding.
        search.next();
        LightningDeviceBindActivity bind = next(search, LightningDeviceBindActivity.class);
        // Waits for the presenter to count one success, then checks the device was bound into this
        // home.
        until(() -> bind.getPresenter().getSuccessCount() == 1);
        assertEquals(homeId, CloudStandIn.state().where("devices", "uuid", "u-l1").get(0).getLongValue("homeId"));
    }

    @Test
    public void rePairOpensTheProductGuideAndReportsAnUnknownProduct() throws Exception {
        // the network pool's "reconnect" route
        unnamed.SchemeRouter.openRequest(unnamed.SchemeRouter.buildRequest(host, "device_offline_reconnect").putString("device_id", "plug1"));
        // host finishes once the route has been handled, after which its started activity can be
        // read.
        until(host::isFinishing);
        DeviceResetActivity reset = next(host, DeviceResetActivity.class);
        // The plug's product guide, with btTip from p1's detail.
        assertEquals("Plug it in", reset.tipView.getText().toString());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // An id with no device: once the loading dialog is gone, nothing has been started.
        DeviceConfigManager2.getInstance().startResetFlow(other, "nope", null);
        until(() -> !unnamed.LoadingDialog.isShowing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void afterPairingRenameAndPutInRoom() throws Exception {
        // A device behind hid9 and a QR code entry whose action binds it; the scan result is that
        // QR content.
        CloudStandIn.state().put("unboundDevices", "u9", JSON.parseObject("{\"uuid\":\"u9\",\"name\":\"Meter\",\"hid\":\"hid9\"}"));
        CloudStandIn.state().put("qrcodes", "NB:hid9", JSON.parseObject(
                "{\"actionName\":\"device_net_conn_bind_nb\",\"actionData\":{\"id\":\"hid9\"}}"));
        DeviceConfigManager2.getInstance().handleScanResult(host, "NB:hid9");
        // peek leaves the intent queued so next can still take it.
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        DeviceBaseBindSuccessActivity success = next(host, DeviceBaseBindSuccessActivity.class);
        // Devices and rooms load after creation, and Hall is the home's only room.
        until(() -> success.getDevices().size() == 1);
        String devId = success.getDevices().get(0).getDevId();
        assertEquals("Hall", ((com.tuya.smart.home.sdk.bean.RoomBean) success.getRooms().get(0)).getName());

        final AtomicReference<String> renamed = new AtomicReference<>();
        // The callback stores the new name, and the dialog it opens is the latest AlertDialog.
        success.getPresenter().showRenameDialog(devId, "Meter", renamed::set);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) findEdit(dialog.getWindow().getDecorView())).setText("Hall meter");
        assertEquals("Save", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Save sends the rename, after which the cloud record holds the new name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> renamed.get() != null);
        assertEquals("Hall meter", CloudStandIn.state().get("devices", devId).getString("name"));

        // Maps each devId to its target room; here the one device goes to Hall.
        HashMap<String, Long> rooms = new HashMap<>();
        rooms.put(devId, hallId);
        success.getPresenter().addDevicesToRoom(rooms);
        // The test ends when the page reports done after the room move.
        until(success::isDone);
    }

    /**
     * Depth-first search of the view tree for the first EditText; returns null when no branch
     * holds one, as for a leaf that is not an EditText.
     */
    private static View findEdit(View view) {
        if (view instanceof EditText) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
