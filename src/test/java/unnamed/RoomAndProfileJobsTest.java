package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.HomeFamilyTestSupport.awaitCall;
import static unnamed.HomeFamilyTestSupport.calls;
import static unnamed.HomeFamilyTestSupport.view;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.family.bean.TRoomBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A home's rooms (list, reorder, remove) and the user's time zone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoomAndProfileJobsTest {
    /**
     * The plain host activity that starts the room screen and builds the model.
     */
    private Activity activity;
    /**
     * Filled from the handler callback and scanned by reply() between idle passes, so a
     * copy-on-write list lets it be iterated while it is being added to.
     */
    private final List<Message> replies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
    }

    /**
     * Scans the collected replies for the first message with the given code, running pending work
     * between scans; it gives up after 500 rounds and returns null, which then fails the caller's
     * dereference or assertion.
     */
    private Message reply(int what) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Message m : replies) {
                if (m.what == what) return m;
            }
            HomeFamilyTestSupport.idle();
        }
        return null;
    }

    @Test
    public void listSortAndRemoveRooms() throws Exception {
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addRoom(homeId, "Kitchen");
        CloudStandIn.state().addRoom(homeId, "Hall");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putLong("homeId", homeId);
        ((com.tuya.smart.api.service.SchemeService) AppServices.getService(com.tuya.smart.api.service.SchemeService.class.getName()))
                .openScheme(activity, "room_manage", extras, 0);
        Activity screen = org.robolectric.Robolectric.buildActivity(com.tuya.smart.family.activity.RoomManageActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        android.widget.ListView list = ((com.tuya.smart.family.activity.RoomManageActivity) screen).getListView();
        // The adapter is set only once the rooms have loaded, so the test idles up to 300 rounds
        // before counting rows.
        for (int i = 0; i < 300 && list.getAdapter() == null; i++) HomeFamilyTestSupport.idle();
        assertEquals(2, list.getAdapter().getCount());
        // Message.obtain(msg) copies each reply, because the handler may recycle the original
        // after the callback returns.
        RoomManageModel model = new RoomManageModel(activity, new SafeHandler(msg -> replies.add(Message.obtain(msg))));
        model.loadRoomList(homeId);
        // Code 1 carries a Result whose object is the room list; with Kitchen added before Hall,
        // the list holds both rooms.
        List<TRoomBean> rooms = (List<TRoomBean>) ((Result) reply(1).obj).getObj();
        assertEquals(2, rooms.size());

        // Reversing gives [Hall, Kitchen], so after the sort the first room, the hall, must hold
        // display order 0 in the cloud.
        List<TRoomBean> reversed = new ArrayList<>(rooms);
        Collections.reverse(reversed);
        model.sortRooms(homeId, reversed);
        assertTrue(reply(2) != null);
        long hall = reversed.get(0).getRoomId();
        assertEquals(0, CloudStandIn.state().get("rooms", hall).getIntValue("displayOrder"));

        model.removeRoom(homeId, reversed.get(0));
        assertTrue(reply(4) != null);
        assertEquals(null, CloudStandIn.state().get("rooms", hall));
    }

    @Test
    public void chooseTimeZone() throws Exception {
        // The launcher agent is set up before routing to the profile page, which is opened through
        // PersonalRouter.
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        PersonalRouter.openPersonalPage(activity);
        com.tuya.smart.personal.ui.activity.PersonalInfoActivity profile = Robolectric.buildActivity(com.tuya.smart.personal.ui.activity.PersonalInfoActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        for (com.tuyasmart.stencil.bean.MenuBean row : profile.getRows()) {
            // Only the row tagged "timeZone" is clicked, and its presenter starts the picker on
            // the profile activity.
            if ("timeZone".equals(row.getTag())) profile.getPresenter().onMenuClick(row);
        }
        com.tuya.smart.personal.base.activity.ChooseTimeZoneActivity picker = Robolectric.buildActivity(com.tuya.smart.personal.base.activity.ChooseTimeZoneActivity.class,
                org.robolectric.Shadows.shadowOf(profile).getNextStartedActivity()).setup().get();
        // The zone list loads asynchronously; more than ten entries show that the full list
        // arrived.
        for (int i = 0; i < 300 && picker.getZones().isEmpty(); i++) HomeFamilyTestSupport.idle();
        assertTrue(picker.getZones().size() > 10);
        // Keeps the index of the last row whose id is Europe/London, and stays -1 if none matches.
        int london = -1;
        for (int i = 0; i < picker.getZones().size(); i++) {
            if ("Europe/London".equals(picker.getZones().get(i).getTimezoneId())) london = i;
        }
        ((android.widget.ListView) org.robolectric.Shadows.shadowOf(picker).getContentView()).performItemClick(null, london, 0);
        // Picking a row makes the picker finish once the update is done, so the test waits for
        // isFinishing before it reads the user's zone.
        for (int i = 0; i < 300 && !picker.isFinishing(); i++) HomeFamilyTestSupport.idle();
        assertTrue(picker.isFinishing());
        assertEquals("Europe/London", TuyaHomeSdk.getUserInstance().getUser().getTimezoneId());
    }
}
