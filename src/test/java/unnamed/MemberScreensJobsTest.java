/*
 * Opens the member screens through SchemeService routes, drives their views by child index, and
 * checks the result in the CloudStandIn state. setUp matches the member presenter tests and adds
 * one scene in the home, so both pickers have a row to choose. route captures the Intent that a
 * route starts, so each test can build that activity itself. pick runs a picker screen from button
 * to result and hands its result back to the add screen. Every child index depends on a screen's
 * layout order, so reordering a layout changes which view a test taps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.familymember.activity.AddMemberActivity;
import com.tuya.smart.familymember.activity.LinkAccountActivity;
import com.tuya.smart.familymember.activity.RoomPickActivity;
import com.tuya.smart.familymember.activity.ScenePickActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The member routes open their screens: add a member (with picked room and scene rights), link an account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemberScreensJobsTest {
    private Activity activity;
    private long homeId;
    private long roomId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CloudStandIn.state().addUser("bob@example.com", "pw", "44");
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        JSONObject home = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London");
        home.put("ownerId", CloudStandIn.state().user.getString("uid"));
        homeId = home.getLongValue("homeId");
        roomId = CloudStandIn.state().addRoom(homeId, "Kitchen").getLongValue("roomId");
        // Gives the scene picker exactly one row, keyed "sc1" and tied to this home; the add test
        // later expects that id in the member's scenes.
        CloudStandIn.state().put("scenes", "sc1", new JSONObject().fluentPut("id", "sc1").fluentPut("name", "Night").fluentPut("homeId", homeId));
    }

    private Intent route(String name, Bundle extras) {
        ((SchemeService) AppServices.getService(SchemeService.class.getName())).openScheme(activity, name, extras, 0);
        // Robolectric returns the latest Intent started from the host activity, or null if the
        // route started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ViewGroup root(Activity screen) {
        return (ViewGroup) shadowOf(screen).getContentView();
    }

    /** Opens the picker the button starts, checks its first row, saves, and hands the result back. */
    private void pick(AddMemberActivity add, int button, Class<? extends Activity> picker) throws Exception {
        root(add).getChildAt(button).performClick();
        // The picker is built from the Intent the add screen started, so it receives whatever
        // extras the add screen passed.
        Activity screen = Robolectric.buildActivity(picker, shadowOf(add).getNextStartedActivity()).setup().get();
        ListView list = (ListView) root(screen).getChildAt(1);
        // Waits until the list has an adapter with at least one row, since row 0 is checked next.
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) HomeFamilyTestSupport.idle();
        list.setItemChecked(0, true);
        // Child 0 of the picker is the save control, which must finish the picker with a result.
        root(screen).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        // The request Intent names the picker class so Robolectric can match the result to the add
        // screen's pending request for that picker.
        shadowOf(add).receiveResult(new Intent(add, picker), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    @Test
    public void addMemberRouteSavesACustomMemberWithPickedRights() throws Exception {
        Bundle extras = new Bundle();
        extras.putLong("homeId", homeId);
        AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class, route("add_member", extras)).setup().get();
        // Child 4 opens the room picker and child 5 the scene picker, each choosing its first and
        // only row.
        pick(add, 4, RoomPickActivity.class);
        pick(add, 5, ScenePickActivity.class);
        ((EditText) root(add).getChildAt(1)).setText("Bob");
        ((EditText) root(add).getChildAt(2)).setText("bob@example.com");
        ((CheckBox) root(add).getChildAt(3)).setChecked(true);
        for (int i = 0; i < 500 && !add.isFinishing(); i++) {
            // Taps save at rounds 0, 25, 50 and so on until the screen finishes, giving up after
            // 500 rounds.
            if (i % 25 == 0) root(add).getChildAt(6).performClick();
            HomeFamilyTestSupport.idle();
        }
        assertTrue(add.isFinishing());
        // The saved member is found by nickName; get(0) fails if no row has that name.
        JSONObject bob = CloudStandIn.state().where("members", "nickName", "Bob").get(0);
        assertEquals(-1, bob.getIntValue("role"));
        long memberId = bob.getLongValue("memberId");
        // memberRooms and memberScenes are keyed by the new member id and hold the picked ids in
        // an "ids" array.
        assertEquals(roomId, CloudStandIn.state().get("memberRooms", memberId).getJSONArray("ids").getLongValue(0));
        assertEquals("sc1", CloudStandIn.state().get("memberScenes", memberId).getJSONArray("ids").getString(0));
    }

    private LinkAccountActivity openLink() {
        Bundle extras = new Bundle();
        // The route takes homeId as a String here but memberId as a long.
        extras.putString("homeId", String.valueOf(homeId));
        extras.putLong("memberId", 5);
        Intent open = route("tysh_family_link_member_rn", extras);
        // Confirms that this route resolves to LinkAccountActivity before building it.
        assertEquals(LinkAccountActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(LinkAccountActivity.class, open).setup().get();
    }

    @Test
    public void linkWithoutAccountIsRefused() throws Exception {
        LinkAccountActivity link = openLink();
        // The member count is taken before the tap, so the check below proves that no row was
        // added.
        int members = CloudStandIn.state().table("members").size();
        root(link).getChildAt(3).performClick();
        // One idle round lets the toast post before it is read.
        HomeFamilyTestSupport.idle();
        assertEquals("Enter an account", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!link.isFinishing());
        assertEquals(members, CloudStandIn.state().table("members").size());
    }

    @Test
    public void linkMemberRouteLinksTheAccount() throws Exception {
        LinkAccountActivity link = openLink();
        // With an account filled in, the same child 3 tap goes through and the screen closes.
        link.getAccountInput().setText("bob@example.com");
        root(link).getChildAt(3).performClick();
        for (int i = 0; i < 500 && !link.isFinishing(); i++) HomeFamilyTestSupport.idle();
        assertTrue(link.isFinishing());
        String bobUid = CloudStandIn.state().get("users", "bob@example.com").getString("uid");
        List<JSONObject> bobs = CloudStandIn.state().where("members", "uid", bobUid);
        // The linked account appears as exactly one member row, and that row belongs to this home.
        assertEquals(1, bobs.size());
        assertEquals(homeId, bobs.get(0).getLongValue("homeId"));
    }
}
