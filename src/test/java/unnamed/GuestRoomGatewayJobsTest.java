package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.HomeFamilyTestSupport.calls;
import static unnamed.HomeFamilyTestSupport.view;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.view.IConfigRoomDevView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Guest mode (sign in as a guest, leave), placing a device in a room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuestRoomGatewayJobsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // A plain activity that serves as the starting point for routed screens and presenters;
        // setup() runs it through create, start and resume.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Idles at most 500 times, each time until Waits.met reports the condition, at roughly 10 ms
     * of sleep per idle. It returns without error when the condition still fails, so callers must
     * assert afterwards.
     */
    private void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !unnamed.Waits.met(done); i++) HomeFamilyTestSupport.idle();
    }

    /**
     * Gives the child at index of the activity's content view. The indexes used in the tests
     * follow each layout's child order, so a change to a layout shifts which button gets clicked.
     */
    private static android.view.View child(Activity screen, int index) {
        return ((android.view.ViewGroup) shadowOf(screen).getContentView()).getChildAt(index);
    }

    @Test
    public void guestSignsUpFromTheExitPageAndKeepsTheAccount() throws Exception {
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        // The handler logs the SDK in with the User carried in the message's Result, so the guest
        // registration becomes the current session.
        new GuestRegisterModel(activity, new com.tuya.smart.android.common.utils.SafeHandler(msg -> {
            TuyaHomeSdk.getUserInstance().loginSuccess((com.tuya.smart.android.user.bean.User) ((com.tuya.smart.android.mvp.bean.Result) msg.obj).getObj());
            return true;
        })).registerGuest("44", "phone", "{}");
        // Guest accounts are recognised here by the username prefix "guest".
        until(() -> TuyaHomeSdk.getUserInstance().isLogin() && TuyaHomeSdk.getUserInstance().getUser().getUsername().startsWith("guest"));
        SchemeRouter.openScheme(activity, "login_exit_experience");
        // Built from the Intent the plain activity started, so the exit page receives the extras
        // the router set.
        Activity exit = Robolectric.buildActivity(com.tuya.smart.login.base.activity.ExperienceExitActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        child(exit, 0).performClick(); // sign up
        // The country code extra is added to the started Intent before the register page is built.
        com.tuya.smart.login.base.activity.RegisterActivity register = Robolectric.buildActivity(com.tuya.smart.login.base.activity.RegisterActivity.class,
                shadowOf(exit).getNextStartedActivity().putExtra("countryCode", "44")).setup().get();
        register.getAccount().setText("new@example.com");
        child(register, 2).performClick();
        Intent next = null;
        // Polls the register page's started activities, idling between tries, until the code-input
        // Intent appears or 500 tries pass; next stays null on timeout.
        for (int i = 0; i < 500 && (next = shadowOf(register).getNextStartedActivity()) == null; i++) HomeFamilyTestSupport.idle();
        com.tuya.smart.login.base.activity.VerificationCodeInputActivity code = Robolectric.buildActivity(
                com.tuya.smart.login.base.activity.VerificationCodeInputActivity.class, next).setup().get();
        code.getCode().setText(CloudStandIn.state().get("codes", "new@example.com").getString("code"));
        child(code, 3).performClick();
        // The code page finishing marks verification as passed; only after that is the password
        // page's Intent taken.
        until(code::isFinishing);
        com.tuya.smart.login.base.activity.PasswordInputActivity password = Robolectric.buildActivity(
                com.tuya.smart.login.base.activity.PasswordInputActivity.class, shadowOf(code).getNextStartedActivity()).setup().get();
        password.getPassword().setText("abc12345");
        child(password, 1).performClick(); // binds the guest account to the new one
        until(() -> "new@example.com".equals(TuyaHomeSdk.getUserInstance().getUser().getUsername()));
        assertEquals("new@example.com", TuyaHomeSdk.getUserInstance().getUser().getUsername());
        assertEquals(1, CloudStandIn.state().get("users", "new@example.com").getIntValue("userType"));
        Intent complete = null; // then the page of the completed account
        // Pops the application's started Intents until one targets UserInfoCompleteActivity. The
        // loop body is empty because the condition itself pops each Intent, and complete is null
        // if the queue empties first.
        for (int i = 0; i < 500 && (complete = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !complete.getComponent().getClassName().endsWith("UserInfoCompleteActivity"); i++) { }
        com.tuya.smart.login.base.activity.UserInfoCompleteActivity page = Robolectric.buildActivity(
                com.tuya.smart.login.base.activity.UserInfoCompleteActivity.class, complete).setup().get();
        // More than one item shows that the completion page built its list.
        assertTrue(page.getAdapter().getItemCount() > 1);
    }

    @Test
    public void guideIntroListsGuestModeAndSignsInAsAGuest() throws Exception {
        // On the guide, index 2 opens the guest-mode intro; on the intro, index 2 signs in as a
        // guest.
        Activity guide = Robolectric.buildActivity(com.tuya.smart.login.base.activity.GuideActivity.class).setup().get();
        child(guide, 2).performClick();
        com.tuya.smart.login.base.activity.ExperienceInformActivity intro = Robolectric.buildActivity(
                com.tuya.smart.login.base.activity.ExperienceInformActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        assertTrue(intro.getAdapter().getItemCount() > 0); // what guest mode offers
        child(intro, 2).performClick();
        until(() -> TuyaHomeSdk.getUserInstance().isLogin() && TuyaHomeSdk.getUserInstance().getUser().getUsername().startsWith("guest"));
        // A newly signed-in guest has userType 0.
        assertEquals(0, TuyaHomeSdk.getUserInstance().getUser().getUserType());
    }

    @Test
    public void guestSignsInOnTheGuideThenLeavesFromThePersonalCentre() throws Exception {
        SchemeRouter.openScheme(activity, "login"); // its "Guest" button opens the guide
        Activity login = Robolectric.buildActivity(com.tuya.smart.login.base.activity.LoginActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Index 6 is the login page's Guest button.
        child(login, 6).performClick();
        Activity guide = Robolectric.buildActivity(com.tuya.smart.login.base.activity.GuideActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Here index 1 on the guide signs in directly, unlike the route through the intro in the
        // previous test.
        child(guide, 1).performClick();
        until(() -> TuyaHomeSdk.getUserInstance().isLogin() && TuyaHomeSdk.getUserInstance().getUser().getUsername().startsWith("guest"));
        String guest = TuyaHomeSdk.getUserInstance().getUser().getUsername();
        assertNotNull(CloudStandIn.state().get("users", guest));

        // a guest's personal centre has the exit row; its page leaves guest mode
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        // The first exit-menu entry's target is a scheme; opening it starts ExperienceExitActivity
        // from the plain activity.
        SchemeRouter.openScheme(activity, PersonalCenterModel.buildExitMenu().get(0).getTarget());
        Activity exit = Robolectric.buildActivity(com.tuya.smart.login.base.activity.ExperienceExitActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Index 1 leaves guest mode; index 0 is sign-up, as in the first test.
        child(exit, 1).performClick();
        until(() -> CloudStandIn.state().get("users", guest) == null);
        assertNull(CloudStandIn.state().get("users", guest));
        assertNull(CloudStandIn.state().user);
    }

    @Test
    public void deviceIsPlacedInARoom() throws Exception {
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0, 0, "Leeds").getLongValue("homeId");
        long roomId = CloudStandIn.state().addRoom(homeId, "Kitchen").getLongValue("roomId");
        CloudStandIn.state().addDevice(homeId, "dev1", "Lamp", "p1", Collections.<String, Object>singletonMap("1", true));

        new RoomDevPresenter(activity, view(IConfigRoomDevView.class, calls())).addDeviceToRoom(roomId, "dev1", "Kitchen");
        // The activity finishing is used as the signal that the move completed.
        until(activity::isFinishing);
        assertEquals(roomId, CloudStandIn.state().get("devices", "dev1").getLongValue("roomId"));
        // The room name comes back to the caller as the intent_action_roomname extra of the result
        // Intent.
        assertEquals("Kitchen", shadowOf(activity).getResultIntent().getStringExtra("intent_action_roomname"));
    }
}
