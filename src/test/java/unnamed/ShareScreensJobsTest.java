/*
 * Runs the device-sharing screens from end to end and checks the "shares" table in CloudStandIn.
 * setUp creates a second account, signs in as the first and builds a home that holds a lamp, a hub
 * "gw" and a sensor whose parentId is "gw". It then switches the family service to that home. Each
 * test opens the share edit screen through the "dev_share_edit" scheme and builds every following
 * screen from the intent the previous one started, so a wrong next screen fails at once. The last
 * test signs in as the receiver and removes the shared lamp from its more page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.smart.sharedevice.ui.AddNewPersonShareActivity;
import com.tuya.smart.sharedevice.ui.AddShareDevicesActivity;
import com.tuya.smart.sharedevice.ui.DevShareEditActivity;
import com.tuya.smart.sharedevice.ui.ShareSubDeviceActivity;
import com.tuya.smart.sharedevice.ui.UserShareDetailActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Sharing through the share screens: a device with a new person, more devices with that person, a gateway's
 * sub-devices; the receiver removing a shared device from its more page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareScreensJobsTest {
    /**
     * Serves as the plain activity from which schemes are opened.
     */
    private Activity activity;
    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CloudStandIn.state().addUser("bob@example.com", "pw", "44");
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        homeId = CloudStandIn.state().addHome("Flat", 0, 0, "Leeds").getLongValue("homeId");
        // Passing null for the data points creates these devices without any.
        CloudStandIn.state().addDevice(homeId, "lamp", "Lamp", "p1", null);
        CloudStandIn.state().addDevice(homeId, "gw", "Hub", "p2", null);
        CloudStandIn.state().addDevice(homeId, "sensor", "Sensor", "p3", null).put("parentId", "gw");
        switchTo(homeId, "Flat");
    }

    /**
     * The observer keeps a detail only when its homeId equals the requested id, so details of
     * other homes are ignored; the switch follows, and a null result from await fails.
     */
    private static void switchTo(long id, String name) throws InterruptedException {
        AbsFamilyService family = AppServices.getService(AbsFamilyService.class.getName());
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        family.a(new com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver() {
            public void a(HomeBean bean) { if (bean.getHomeId() == id) detail.set(bean); }
        });
        family.shiftCurrentFamily(id, name);
        assertNotNull(HomeFamilyTestSupport.await(detail));
    }

    private static ViewGroup root(Activity screen) {
        // Buttons are found by their position among the content view's children, so the tests
        // depend on each screen's layout order.
        return (ViewGroup) shadowOf(screen).getContentView();
    }

    /**
     * Fails unless the next started activity is of the expected class; if none was started the
     * intent is null and the call throws.
     */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Idles for up to 500 rounds until the screen finishes, then asserts that it did.
     */
    private static void until(Activity screen) throws InterruptedException {
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) HomeFamilyTestSupport.idle();
        assertTrue(screen.isFinishing());
    }

    private static void checkFirstRow(ListView list) throws InterruptedException {
        // Waits up to 300 rounds for the adapter to have a row, then ticks row 0.
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) HomeFamilyTestSupport.idle();
        list.setItemChecked(0, true);
    }

    /**
     * Opens the share edit screen for a device and share type, then clicks menu item 1, which
     * starts the next screen of the flow.
     */
    private DevShareEditActivity shareEdit(String devId, int shareType) {
        Bundle extras = new Bundle();
        extras.putString("intent_devid", devId);
        extras.putInt("device_share_type", shareType);
        ((SchemeService) AppServices.getService(SchemeService.class.getName())).openScheme(activity, "dev_share_edit", extras, 0);
        DevShareEditActivity edit = next(activity, DevShareEditActivity.class);
        shadowOf(edit).clickMenuItem(1);
        return edit;
    }

    /**
     * Types the second account's address, presses the third child of the person screen, and waits
     * for the screen to finish.
     */
    private void shareWithBob(Activity from) throws InterruptedException {
        AddNewPersonShareActivity person = next(from, AddNewPersonShareActivity.class);
        person.getAccountInput().setText("bob@example.com");
        root(person).getChildAt(2).performClick();
        until(person);
    }

    @Test
    public void shareADeviceThenAddMoreFromTheShareDetail() throws Exception {
        shareWithBob(shareEdit("lamp", 1));
        // Only one share exists at this point, so the first value of the table is it.
        JSONObject share = CloudStandIn.state().table("shares").values().iterator().next();
        assertEquals("bob@example.com", share.getString("to"));

        Intent open = new Intent(activity, UserShareDetailActivity.class)
                .putExtra("intent_share_relation_id", share.getLongValue("relationId"))
                .putExtra("intent_share_username", "bob@example.com");
        UserShareDetailActivity detail = Robolectric.buildActivity(UserShareDetailActivity.class, open).setup().get();
        checkFirstRow(detail.getListView());
        // So far only the lamp is in the share.
        assertEquals(1, detail.getListView().getAdapter().getCount());
        root(detail).getChildAt(1).performClick();
        AddShareDevicesActivity add = next(detail, AddShareDevicesActivity.class);
        checkFirstRow(add.getListView());
        // The first device offered for adding is the hub, not the lamp.
        assertEquals("Hub", add.getListView().getAdapter().getItem(0));
        root(add).getChildAt(0).performClick();
        until(add);
        // After the add the share's devIds hold two devices: the lamp and the hub.
        assertEquals(2, share.getJSONArray("devIds").size());
    }

    @Test
    public void sharingAfterAHomeSwitchOffersThatHomesDevices() throws Exception {
        Intent open = new Intent(activity, AddShareDevicesActivity.class);
        // The same intent is used before and after the home switch; the offered devices must
        // follow the current home, first the lamp and then only the kettle.
        assertEquals("Lamp", Robolectric.buildActivity(AddShareDevicesActivity.class, open).setup().get().getListView().getAdapter().getItem(0));
        long cabin = CloudStandIn.state().addHome("Cabin", 0, 0, "York").getLongValue("homeId");
        CloudStandIn.state().addDevice(cabin, "kettle", "Kettle", "p1", null);
        switchTo(cabin, "Cabin");
        ListView list = Robolectric.buildActivity(AddShareDevicesActivity.class, open).setup().get().getListView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Kettle", list.getAdapter().getItem(0));
    }

    @Test
    public void shareAGatewaysSubDevice() throws Exception {
        // Share type 3 for the hub leads to the sub-device screen; row 0 is the sensor, and the
        // first child continues to the person screen.
        ShareSubDeviceActivity sub = next(shareEdit("gw", 3), ShareSubDeviceActivity.class);
        checkFirstRow(sub.getListView());
        root(sub).getChildAt(0).performClick();
        shareWithBob(sub);
        JSONObject share = CloudStandIn.state().table("shares").values().iterator().next();
        assertTrue(share.getJSONArray("devIds").contains("sensor"));
    }

    /** Share with no sub-device ticked: the notice shows and no share screen opens. */
    @Test
    public void sharingNoSubDeviceShowsTheNotice() throws Exception {
        ShareSubDeviceActivity sub = next(shareEdit("gw", 3), ShareSubDeviceActivity.class);
        checkFirstRow(sub.getListView());
        sub.getListView().setItemChecked(0, false);
        root(sub).getChildAt(0).performClick();
        // With nothing ticked no screen starts, and the toast asks for a selection.
        assertNull(shadowOf(sub).getNextStartedActivity());
        assertEquals("Select at least one device", ShadowToast.getTextOfLatestToast());
    }

    /** The user shares one sub-device, comes back, picks another instead and shares again. */
    @Test
    public void sharingSubDevicesAgainTakesOnlyTheNewChoice() throws Exception {
        CloudStandIn.state().addDevice(homeId, "siren", "Siren", "p3", null).put("parentId", "gw");
        ShareSubDeviceActivity sub = next(shareEdit("gw", 3), ShareSubDeviceActivity.class);
        checkFirstRow(sub.getListView());
        root(sub).getChildAt(0).performClick();
        // Drops the intent started by the first choice, so only the second share can be read next.
        shadowOf(sub).getNextStartedActivity();
        sub.getListView().setItemChecked(0, false);
        sub.getListView().setItemChecked(1, true);
        root(sub).getChildAt(0).performClick();
        // The expected list is row 1's text in lower case; the earlier choice must not appear
        // beside it.
        String second = sub.getListView().getAdapter().getItem(1).toString().toLowerCase();
        assertEquals(java.util.Collections.singletonList(second),
                shadowOf(sub).getNextStartedActivity().getStringArrayListExtra("devices list to share"));
    }

    @Test
    public void theReceiverRemovesASharedDeviceFromItsMorePage() throws Exception {
        shareWithBob(shareEdit("lamp", 1));
        HomeFamilyTestSupport.signIn("bob@example.com", "pw");
        // The receiver gets a home of its own and is switched to it before the lamp's more page is
        // opened.
        switchTo(CloudStandIn.state().addHome("Bob Flat", 0, 0, "Leeds").getLongValue("homeId"), "Bob Flat");
        Bundle extras = new Bundle();
        extras.putString("action", "gotoPanelMore");
        extras.putString("extra_panel_dev_id", "lamp");
        ((SchemeService) AppServices.getService(SchemeService.class.getName())).openScheme(activity, "panelAction", extras, 0);
        PanelMoreActivity more = next(activity, PanelMoreActivity.class);
        // The unconnect row and the dialog's positive button remove the share; once the page
        // finishes the share's devIds must be empty.
        PanelTestSupport.clickRow(more, AppResources2.ActionIds.action_unconnect);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(more);
        assertTrue(CloudStandIn.state().table("shares").values().iterator().next().getJSONArray("devIds").isEmpty());
    }
}
