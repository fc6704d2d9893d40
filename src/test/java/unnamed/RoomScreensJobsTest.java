package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.activity.RoomManageActivity;
import com.tuya.smart.family.activity.RoomSettingActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** A room's settings from room management: rename the room, move its devices out. */
@RunWith(RobolectricTestRunner.class)
public class RoomScreensJobsTest {
    /**
     * The id of the signed-in home that holds the plug.
     */
    private long homeId;
    /**
     * The id of the room created in setUp, which the tests expect to be the first row of room
     * management.
     */
    private long kitchen;

    @Before
    public void setUp() throws Exception {
        // The support call signs in and creates a home with a plug, and returns the plug's record,
        // which carries the home id.
        JSONObject plug = PanelTestSupport.signedInWithPlug();
        homeId = plug.getLongValue("homeId");
        kitchen = CloudStandIn.state().addRoom(homeId, "Kitchen").getLongValue("roomId");
        CloudStandIn.state().addDevice(homeId, "lamp", "Lamp", "p1", null).put("roomId", kitchen);
        CloudStandIn.state().addDevice(homeId, "cup", "Cup", "p1", null).put("roomId", kitchen);
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        // The observer is registered before switching the family, so the detail that the switch
        // loads is caught and awaited.
        family.a(new com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        PanelTestSupport.await(detail);
    }

    @After
    public void tearDown() {
        // Stops the device channel the SDK opened, so it does not carry over into the next test.
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void roomRowOpensItsSettingsAndRenames() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putLong("homeId", homeId);
        ((SchemeService) AppServices.getService(SchemeService.class.getName())).openScheme(start, "room_manage", extras, 0);
        RoomManageActivity manage = Robolectric.buildActivity(RoomManageActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ListView rooms = manage.getListView();
        PanelTestSupport.until(() -> rooms.getAdapter() != null);
        // Row 0 is the Kitchen, and tapping it starts RoomSettingActivity.
        rooms.performItemClick(null, 0, 0);
        RoomSettingActivity setting = Robolectric.buildActivity(RoomSettingActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        assertEquals("Kitchen", setting.getNameInput().getText().toString());
        // The new name is typed into the name field, and the save view is the content's second
        // child; the rename is done when the cloud record reads Larder.
        setting.getNameInput().setText("Larder");
        ((ViewGroup) shadowOf(setting).getContentView()).getChildAt(1).performClick();
        PanelTestSupport.until(() -> "Larder".equals(CloudStandIn.state().get("rooms", kitchen).getString("name")));
        assertEquals("Larder", CloudStandIn.state().get("rooms", kitchen).getString("name"));
    }

    @Test
    public void tappingARoomsDeviceMovesItOutAndKeepsTheRest() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putLong("homeId", homeId);
        ((SchemeService) AppServices.getService(SchemeService.class.getName())).openScheme(start, "room_manage", extras, 0);
        RoomManageActivity manage = Robolectric.buildActivity(RoomManageActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ListView rooms = manage.getListView();
        PanelTestSupport.until(() -> rooms.getAdapter() != null);
        rooms.performItemClick(null, 0, 0);
        RoomSettingActivity setting = Robolectric.buildActivity(RoomSettingActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        ListView devices = setting.getListView();
        assertEquals(3, devices.getAdapter().getCount()); // two in the room, the plug outside it, each once
        assertEquals("Plug", devices.getAdapter().getItem(2));
        // The order of Lamp and Cup in the first two rows is not fixed, so the lamp's row is
        // chosen by its label.
        devices.performItemClick(null, "Lamp".equals(devices.getAdapter().getItem(0)) ? 0 : 1, 0);
        PanelTestSupport.until(() -> CloudStandIn.state().get("devices", "lamp").getLongValue("roomId") == 0);
        assertEquals(0, CloudStandIn.state().get("devices", "lamp").getLongValue("roomId"));
        assertEquals(kitchen, CloudStandIn.state().get("devices", "cup").getLongValue("roomId"));
    }

    @Test
    public void secondTapBeforeTheAnswerLeavesTheFirstMoveStanding() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putLong("homeId", homeId);
        ((SchemeService) AppServices.getService(SchemeService.class.getName())).openScheme(start, "room_manage", extras, 0);
        RoomManageActivity manage = Robolectric.buildActivity(RoomManageActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        PanelTestSupport.until(() -> manage.getListView().getAdapter() != null);
        manage.getListView().performItemClick(null, 0, 0);
        RoomSettingActivity setting = Robolectric.buildActivity(RoomSettingActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        ListView devices = setting.getListView();
        // Picks the lamp's row, as above; the cup sits at 1 - lamp.
        int lamp = "Lamp".equals(devices.getAdapter().getItem(0)) ? 0 : 1;
        devices.performItemClick(null, lamp, 0);
        devices.performItemClick(null, 1 - lamp, 0); // the cup, tapped before the cloud answered
        // Once the lamp's move is answered it is listed at row 2, among the devices outside the
        // room. The cup is still at row 0, and only the lamp has room 0 in the cloud.
        PanelTestSupport.until(() -> "Lamp".equals(devices.getAdapter().getItem(2)));
        assertEquals("Lamp", devices.getAdapter().getItem(2));
        assertEquals("Cup", devices.getAdapter().getItem(0));
        assertEquals(0, CloudStandIn.state().get("devices", "lamp").getLongValue("roomId"));
    }
}
