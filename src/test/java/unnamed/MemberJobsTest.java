/*
 * Runs the home member jobs against the CloudStandIn cloud state, where each test starts with a
 * signed-in owner, one home and one room. Presenters get a recording view from
 * HomeFamilyTestSupport.view. Each test then polls that record with awaitCall, or with its own
 * loop, until the expected view callback appears, idling between polls so the asynchronous cloud
 * replies can arrive. The helpers members and addBob wrap the list and add flows so later tests
 * can start from an existing member. The invitation test signs in as another user partway through,
 * so the owner's steps must come before that signIn.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.HomeFamilyTestSupport.awaitCall;
import static unnamed.HomeFamilyTestSupport.calls;
import static unnamed.HomeFamilyTestSupport.view;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.familymember.view.IAddMemberView;
import com.tuya.smart.familymember.view.IFamilyMemberView;
import com.tuya.smart.familymember.view.IRoomPickView;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** A home's members: list, add with room rights, edit, remove, through the member presenters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemberJobsTest {
    /**
     * Reassigned by setUp before every test, so no test sees another test's activity, home or
     * room.
     */
    private Activity activity;
    private long homeId;
    private long roomId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        // Resetting right after start clears the users, homes and members that earlier tests left
        // behind, so counts such as "one member" hold.
        CloudStandIn.reset();
        // The SDK is initialised before any activity is built or any user signs in, because both
        // go through it.
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This second account is registered but not signed in: addBob adds it as a member, and
        // unknownAccountIsNotAdded relies on its own account not being registered at all.
        CloudStandIn.state().addUser("bob@example.com", "pw", "44");
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        JSONObject home = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London");
        // Ties the home to the signed-in user's uid; the tests expect that user to be the single
        // member listed before anyone else is added.
        home.put("ownerId", CloudStandIn.state().user.getString("uid"));
        homeId = home.getLongValue("homeId");
        roomId = CloudStandIn.state().addRoom(homeId, "Kitchen").getLongValue("roomId");
    }

    /**
     * Uses a fresh call record every time, so a showMembers call from an earlier presenter is
     * never mistaken for this one; the presenter is expected to load its list on construction.
     */
    private List<?> members() throws Exception {
        List<HomeFamilyTestSupport.Call> calls = calls();
        new FamilyMemberPresenter(activity, homeId, view(IFamilyMemberView.class, calls));
        // The list shown is the first argument of the showMembers call, as recorded when the view
        // was invoked.
        return (List<?>) awaitCall(calls, "showMembers", List.class).args[0];
    }

    @Test
    public void familyMemberRouteListsTheMembers() throws Exception {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putLong("homeId", homeId);
        ((SchemeService) AppServices.getService(SchemeService.class.getName())).openScheme(activity, "family_member", extras, 0);
        Activity screen = Robolectric.buildActivity(com.tuya.smart.familymember.activity.FamilyMemberActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        android.widget.ListView list = (android.widget.ListView) org.robolectric.Shadows.shadowOf(screen).getContentView();
        // Waits up to 300 idle rounds for the adapter; if it never appears, the next line fails on
        // a null adapter.
        for (int i = 0; i < 300 && list.getAdapter() == null; i++) HomeFamilyTestSupport.idle();
        // One row, the owner, since nobody has been added yet.
        assertEquals(1, list.getAdapter().getCount());
    }

    /**
     * The role is passed through unchanged; the tests use 0 and -1, and with -1 the kitchen passed
     * below is what the room picker later reports as authorised.
     */
    private MemberBean addBob(int role) throws Exception {
        List<HomeFamilyTestSupport.Call> calls = calls();
        AddMemberPresenter add = new AddMemberPresenter(activity, view(IAddMemberView.class, calls),
                new Intent().putExtra("homeId", homeId));
        MemberBean bob = new MemberBean();
        bob.setHomeId(homeId);
        bob.setAccount("bob@example.com");
        bob.setMemberName("Bob");
        bob.setCountryCode("44");
        bob.setRole(role);
        RoomAuthBean kitchen = new RoomAuthBean();
        // Only the room id is set; the rest of the RoomAuthBean stays at its defaults.
        kitchen.setRoomId(roomId);
        add.saveMember(bob, Collections.singletonList(kitchen), null);
        // onMemberAdded carries the saved member back, so the returned bean holds the member id
        // the cloud state assigned, not the one built above.
        HomeFamilyTestSupport.Call done = awaitCall(calls, "onMemberAdded", MemberBean.class);
        assertNotNull(done);
        return (MemberBean) done.args[0];
    }

    @Test
    public void ownerIsListedThenAddedMemberJoins() throws Exception {
        assertEquals(1, members().size());
        MemberBean bob = addBob(0);
        assertTrue(bob.getMemberId() > 0);
        List<?> members = members();
        // The owner comes first and the new member second, so the new member is at index 1.
        assertEquals(2, members.size());
        assertEquals("Bob", ((MemberBean) members.get(1)).getMemberName());
    }

    @Test
    public void customRoleMemberGetsPickedRooms() throws Exception {
        MemberBean bob = addBob(-1);
        List<HomeFamilyTestSupport.Call> calls = calls();
        // Loads rooms for the home as seen by the custom-role member added just above.
        new RoomPickPresenter(activity, view(IRoomPickView.class, calls)).loadRooms(homeId, bob.getMemberId());
        List<?> rooms = (List<?>) awaitCall(calls, "showRooms", List.class).args[0];
        assertEquals(1, rooms.size());
        // The kitchen comes back marked authorised because it was the room list given to
        // saveMember.
        assertTrue(((RoomAuthBean) rooms.get(0)).isAuth());
    }

    @Test
    public void editThenRemoveMember() throws Exception {
        MemberBean bob = addBob(0);
        List<HomeFamilyTestSupport.Call> calls = calls();
        FamilyMemberPresenter presenter = new FamilyMemberPresenter(activity, homeId, view(IFamilyMemberView.class, calls));
        bob.setMemberName("Robert");
        // Sends the bean with its changed name; the view reports the new name as a String and the
        // cloud row's nickName field must match it.
        presenter.editMember(bob);
        assertEquals("Robert", awaitCall(calls, "onMemberUpdated", String.class).args[0]);
        assertEquals("Robert", CloudStandIn.state().get("members", bob.getMemberId()).getString("nickName"));

        // Removal uses only the member id, on the same presenter and call record as the edit.
        presenter.removeMember(bob.getMemberId());
        assertNotNull(awaitCall(calls, "onMemberRemoved"));
        // Back to the owner alone.
        assertEquals(1, members().size());
    }

    @Test
    public void unknownAccountIsNotAdded() throws Exception {
        List<HomeFamilyTestSupport.Call> calls = calls();
        AddMemberPresenter add = new AddMemberPresenter(activity, view(IAddMemberView.class, calls),
                new Intent().putExtra("homeId", homeId));
        MemberBean nobody = new MemberBean();
        nobody.setHomeId(homeId);
        nobody.setAccount("nobody@example.com");
        nobody.setRole(0);
        // A null room list is passed here, unlike addBob, because the save is expected to fail
        // before rooms matter.
        add.saveMember(nobody, null, null);
        HomeFamilyTestSupport.Call error = null;
        // Scans the whole record on every round, because showError may arrive after any number of
        // idles; a showError with a different code or argument count is ignored.
        for (int i = 0; i < 500 && error == null; i++) {
            for (HomeFamilyTestSupport.Call c : calls) {
                // Accepts only a two-argument showError whose second argument is the
                // USER_NOT_EXISTS code.
                if (c.name.equals("showError") && c.args.length == 2 && "USER_NOT_EXISTS".equals(c.args[1])) error = c;
            }
            HomeFamilyTestSupport.idle();
        }
        assertNotNull(error);
        // The failed add must leave the member count unchanged.
        assertEquals(1, members().size());
    }

    @Test
    public void inviteCodeJoinsAnotherUser() throws Exception {
        // The handler copies the message with Message.obtain, since the looper recycles a
        // dispatched Message once the callback returns.
        final java.util.concurrent.atomic.AtomicReference<android.os.Message> reply = new java.util.concurrent.atomic.AtomicReference<>();
        new FamilySettingModel(activity, new com.tuya.smart.android.common.utils.SafeHandler(msg -> {
            reply.set(android.os.Message.obtain(msg));
            return true;
        })).queryInvitationMessage(homeId);
        assertEquals(34, HomeFamilyTestSupport.await(reply).what);
        // Takes the first invitation row; after the reset in setUp the table is expected to hold
        // only the one this query created.
        String code = CloudStandIn.state().table("invitations").values().iterator().next().getString("invitationCode");

        // From here on, state().user is the newly signed-in account, which the member check below
        // looks up.
        HomeFamilyTestSupport.signIn("carl@example.com", "pw2");
        Activity manage = Robolectric.buildActivity(com.tuya.smart.family.activity.FamilyManageActivity.class).setup().get();
        android.widget.ListView homes = (android.widget.ListView) org.robolectric.Shadows.shadowOf(manage).getContentView();
        for (int i = 0; i < 300 && homes.getAdapter() == null; i++) HomeFamilyTestSupport.idle();
        // Clicks the second-to-last row of the homes list; the activity it starts is then built as
        // the join screen.
        homes.getAdapter().getView(homes.getCount() - 2, null, homes).performClick();
        com.tuya.smart.family.activity.JoinFamilyActivity join = Robolectric.buildActivity(com.tuya.smart.family.activity.JoinFamilyActivity.class,
                org.robolectric.Shadows.shadowOf(manage).getNextStartedActivity()).setup().get();
        join.getCodeInput().setText(code);
        ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(join).getContentView()).getChildAt(1).performClick();
        for (int i = 0; i < 500 && !join.isFinishing(); i++) HomeFamilyTestSupport.idle();
        // Exactly one member row must exist for the new user, so the join added them once.
        assertEquals(1, CloudStandIn.state().where("members", "uid", CloudStandIn.state().user.getString("uid")).size());

        FamilyJoinViewModel model = new FamilyJoinViewModel(RuntimeEnvironment.getApplication());
        // A code that no invitation holds must end in a failed join result.
        model.joinWithCode(activity, "WRONG");
        // Polls up to 500 rounds for the LiveData value; a null after that would make the
        // assertions below fail on a null pointer.
        for (int i = 0; i < 500 && model.getJoinResult().getValue() == null; i++) HomeFamilyTestSupport.idle();
        assertTrue(!model.getJoinResult().getValue().isSuccess());
        assertNotNull(model.getJoinResult().getValue().getErrorMsg());

    }
}
