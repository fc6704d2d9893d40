/*
 * Exercises home management against the CloudStandIn state. Presenters and models are given
 * recording views from HomeFamilyTestSupport.view or SafeHandlers, and each test waits for the
 * matching callback or message before reading stored records. setUp gives every test a fresh
 * state, an initialised SDK, a host activity and a signed-in account, and most tests start by
 * creating a home through create. Screens are driven by child position in their content views, so
 * each index here is tied to that screen's layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.HomeFamilyTestSupport.awaitCall;
import static unnamed.HomeFamilyTestSupport.calls;
import static unnamed.HomeFamilyTestSupport.view;

import android.app.Activity;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.TRoomBean;
import com.tuya.smart.family.view.IAddFamilyView;
import com.tuya.smart.family.activity.FamilyManageActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Create, list, edit and dismiss homes through the family presenters and models. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FamilyJobsTest {
    /**
     * Host for the presenters and models; rebuilt for each test in setUp.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // The SDK is initialised before signing in, which depends on it.
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
    }

    /**
     * Creates a home in Leeds with rooms Kitchen and Hall and returns the FamilyBean passed to
     * onCreateFamilySuccess, failing if that callback never arrives.
     */
    private FamilyBean create(String name, double lat, double lon) throws Exception {
        List<HomeFamilyTestSupport.Call> calls = calls();
        AddFamilyPresenter presenter = new AddFamilyPresenter(activity, view(IAddFamilyView.class, calls), false);
        presenter.createFamily(name, lat, lon, "Leeds", Arrays.asList("Kitchen", "Hall"));
        HomeFamilyTestSupport.Call done = awaitCall(calls, "onCreateFamilySuccess");
        assertNotNull(done);
        return (FamilyBean) done.args[0];
    }

    @Test
    public void signingOutDropsTheCurrentHomeAndTheNextAccountListsNoneOfIt() throws Exception {
        FamilyBean home = create("Cottage", 53.8, -1.55);
        // Both services are registered so the family service can be fetched and the later call can
        // reach the login event service.
        ServiceManagerFactory.registerService(com.tuya.smart.commonbiz.api.family.AbsFamilyService.class.getName(), new FamilyServiceImpl());
        ServiceManagerFactory.registerService(com.tuya.smart.commonbiz.api.login.AbsLoginEventService.class.getName(), new LoginEventServiceImpl());
        com.tuya.smart.commonbiz.api.family.AbsFamilyService family = AppServices.getService(com.tuya.smart.commonbiz.api.family.AbsFamilyService.class.getName());
        family.shiftCurrentFamily(home.getHomeId(), "Cottage");
        // The loop below waits for this call to clear the held family id to 0, up to 500 idle
        // rounds.
        new LoginUserServiceImpl().a(activity);
        for (int i = 0; i < 500 && FamilyIdHolder.getInstance().getFamilyId() != 0; i++) HomeFamilyTestSupport.idle();
        assertEquals(0, FamilyIdHolder.getInstance().getFamilyId());
        // A second account signs in; its home list must hold nothing from the first account.
        HomeFamilyTestSupport.signIn("bob@example.com", "secret");
        final AtomicReference<List<com.tuya.smart.home.sdk.bean.HomeBean>> homes = new AtomicReference<>();
        com.tuya.smart.home.sdk.TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback() {
            public void onSuccess(List<com.tuya.smart.home.sdk.bean.HomeBean> list) { homes.set(list); }
            public void onError(String code, String error) { }
        });
        assertEquals(0, HomeFamilyTestSupport.await(homes).size());
    }

    @Test
    public void addHomeScreenOfHomeManagementCreatesTheHome() throws Exception {
        org.robolectric.android.controller.ActivityController<FamilyManageActivity> shown = Robolectric.buildActivity(FamilyManageActivity.class).setup();
        Activity manage = shown.get();
        // The content view is the home list itself.
        android.widget.ListView homes = (android.widget.ListView) org.robolectric.Shadows.shadowOf(manage).getContentView();
        for (int i = 0; i < 300 && homes.getAdapter() == null; i++) HomeFamilyTestSupport.idle();
        // The adapter's last row is clicked to open the add-home screen, which is then built from
        // the intent the manage screen started.
        homes.getAdapter().getView(homes.getCount() - 1, null, homes).performClick();
        com.tuya.smart.family.activity.AddFamilyActivity screen = Robolectric.buildActivity(com.tuya.smart.family.activity.AddFamilyActivity.class,
                org.robolectric.Shadows.shadowOf(manage).getNextStartedActivity()).setup().get();
        screen.getNameInput().setText("Cabin");
        ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(screen).getContentView()).getChildAt(1).performClick();
        // After child 1 of the screen is clicked, the loop waits for the screen to finish.
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) HomeFamilyTestSupport.idle();
        // The new id comes from the home_id result extra; a missing extra gives 0, which finds no
        // stored home.
        long homeId = org.robolectric.Shadows.shadowOf(screen).getResultIntent().getLongExtra("home_id", 0);
        assertEquals("Cabin", CloudStandIn.state().get("homes", homeId).getString("name"));
        // Pausing and resuming makes the manage screen reload its list; the loop waits until rows
        // beyond the footers appear.
        shown.pause().resume();
        for (int i = 0; i < 300 && homes.getCount() == homes.getFooterViewsCount(); i++) HomeFamilyTestSupport.idle();
        assertEquals("Cabin", homes.getItemAtPosition(0));
    }

    @Test
    public void createHomeGivesRoomsWithServerIds() throws Exception {
        FamilyBean home = create("Cottage", 53.8, -1.55);
        assertEquals("Cottage", home.getFamilyName());
        assertEquals(53.8, home.getLat(), 1e-9);
        assertEquals(-1.55, home.getLon(), 1e-9);
        assertEquals(2, home.getRooms().size());
        // Room ids above 0 show the rooms came back with ids assigned by the cloud.
        assertTrue(home.getRooms().get(0).getRoomId() > 0);
        assertEquals(53.8, CloudStandIn.state().get("homes", home.getHomeId()).getDoubleValue("lat"), 1e-9);
    }

    @Test
    public void listHomesThenEditLocation() throws Exception {
        FamilyBean home = create("Cottage", 53.8, -1.55);
        Activity host = Robolectric.buildActivity(FamilyManageActivity.class).setup().get();
        final ListView list = (ListView) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            HomeFamilyTestSupport.idle();
        }
        // The adapter's count includes footer views, so they are subtracted; exactly one home is
        // listed.
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("Cottage", list.getAdapter().getItem(0));

        List<HomeFamilyTestSupport.Call> edit = calls();
        new AddFamilyPresenter(activity, view(IAddFamilyView.class, edit), false)
                .updateFamilyLocation(home.getHomeId(), "Barn", 54.0, -2.0, "York", null, false);
        // awaitCall returns the recorded call; its first argument is the updated home.
        FamilyBean updated = (FamilyBean) awaitCall(edit, "onUpdateFamilySuccess").args[0];
        assertEquals("Barn", updated.getFamilyName());
        assertEquals(-2.0, CloudStandIn.state().get("homes", home.getHomeId()).getDoubleValue("lon"), 1e-9);
    }

    @Test
    public void renameRoomAndDismissHome() throws Exception {
        FamilyBean home = create("Cottage", 53.8, -1.55);
        final AtomicReference<Message> reply = new AtomicReference<>();
        SafeHandler handler = new SafeHandler(msg -> {
            // The message is copied because Android recycles a handled Message once dispatch
            // returns.
            reply.set(Message.obtain(msg));
            return true;
        });
        TRoomBean room = home.getRooms().get(0);
        room.setName("Larder");
        new RoomSettingModel(activity, handler).updateRoomName(room);
        HomeFamilyTestSupport.await(reply);
        assertEquals("Larder", CloudStandIn.state().get("rooms", room.getRoomId()).getString("name"));

        Activity manage = Robolectric.buildActivity(FamilyManageActivity.class).setup().get();
        ListView homes = (ListView) org.robolectric.Shadows.shadowOf(manage).getContentView();
        for (int i = 0; i < 300 && homes.getAdapter() == null; i++) HomeFamilyTestSupport.idle();
        // Row 0 is the created home; the started intent is polled because it may appear only after
        // idling.
        homes.performItemClick(null, 0, 0);
        android.content.Intent open = null;
        for (int i = 0; i < 300 && open == null; i++) {
            HomeFamilyTestSupport.idle();
            open = org.robolectric.Shadows.shadowOf(manage).getNextStartedActivity();
        }
        Activity settings = Robolectric.buildActivity(com.tuya.smart.family.activity.FamilySettingActivity.class, open).setup().get();
        ((ViewGroup) org.robolectric.Shadows.shadowOf(settings).getContentView()).getChildAt(5).performClick();
        // Child 5 of the settings screen removes the home; once the screen finishes, the home
        // record must be gone.
        for (int i = 0; i < 300 && !settings.isFinishing(); i++) HomeFamilyTestSupport.idle();
        assertNull(CloudStandIn.state().get("homes", home.getHomeId()));
    }

    @Test
    public void ordinaryMemberIsRefusedTheAdministratorsActions() throws Exception {
        FamilyBean home = create("Cottage", 53.8, -1.55);
        CloudStandIn.state().get("homes", home.getHomeId()).put("ownerId", "bob"); // ann is an ordinary member of Bob's home
        // A member record with role 0 and admin false ties the signed-in user to this home as an
        // ordinary member; 900 is that record's key.
        CloudStandIn.state().put("members", 900, new com.alibaba.fastjson.JSONObject().fluentPut("memberId", 900).fluentPut("homeId", home.getHomeId())
                .fluentPut("uid", CloudStandIn.state().user.getString("uid")).fluentPut("nickName", "ann").fluentPut("role", 0).fluentPut("admin", false));
        Activity settings = Robolectric.buildActivity(com.tuya.smart.family.activity.FamilySettingActivity.class,
                new android.content.Intent().putExtra("familyBean", home)).setup().get();
        ViewGroup root = (ViewGroup) org.robolectric.Shadows.shadowOf(settings).getContentView();
        // Waiting for the member list to fill makes sure the screen has loaded the members before
        // the buttons are tried.
        ListView members = (ListView) root.getChildAt(7);
        for (int i = 0; i < 300 && members.getCount() == 0; i++) HomeFamilyTestSupport.idle();
        ((android.widget.EditText) root.getChildAt(1)).setText("Mine");
        for (int button : new int[]{2, 6}) { // rename, invite by code
            // Each click must show a dialog, which is dismissed before the next button.
            root.getChildAt(button).performClick();
            android.app.Dialog refused = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(refused.isShowing());
            refused.dismiss();
        }
        // Extra idle rounds give any request the clicks might have sent time to land before
        // checking that nothing changed.
        for (int i = 0; i < 50; i++) HomeFamilyTestSupport.idle();
        assertEquals("Cottage", CloudStandIn.state().get("homes", home.getHomeId()).getString("name"));
        // No invitation row for this home shows the invite was never created.
        assertTrue(CloudStandIn.state().where("invitations", "gid", home.getHomeId()).isEmpty());
    }

    @Test
    public void dismissUnknownHomeReportsError() throws Exception {
        final AtomicReference<Message> reply = new AtomicReference<>();
        // 987654 is an id no home in the reset state has.
        new FamilySettingModel(activity, new SafeHandler(msg -> {
            reply.set(Message.obtain(msg));
            return true;
        })).removeFamily(987654);
        Message msg = HomeFamilyTestSupport.await(reply);
        // The failed removal arrives with what 5 and a Result carrying the cloud's error code.
        assertEquals(5, msg.what);
        assertEquals("HOME_NOT_EXIST", ((Result) msg.obj).getErrorCode());
    }
}
