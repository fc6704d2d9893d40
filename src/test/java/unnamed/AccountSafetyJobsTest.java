/*
 * Walks the signed-in account screens: changing the bound e-mail from the profile's security page,
 * and the sign-out, sound, network and push rows of the settings page. The settings page is opened
 * through the target of the first personal-centre settings menu entry. setUp resets the cloud,
 * initialises the SDK and launcher agent, and signs in; tearDown stops the device channel. Each
 * next screen is built from the intent the previous one started, which started supplies. Rows are
 * found by tag with row and clicked at their index in the list, so the tests do not depend on row
 * order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.tuya.com.personal_setting.activity.SettingActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.activity.ChangeEmailInputActivity;
import com.tuya.smart.login.base.activity.VerificationCodeInputActivity;
import com.tuya.smart.personal.ui.activity.PersonalInfoActivity;
import com.tuya.smart.safety.base.activity.AccountSecurityActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuyasmart.stencil.bean.MenuBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Account and security (changing the bound e-mail) from the profile; settings (and their push row) from the personal centre. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountSafetyJobsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Polls up to 500 idle steps for a started intent and returns null if none arrives, so
     * building the next screen fails instead of the test waiting forever.
     */
    private static Intent started(Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && (next = shadowOf(from).getNextStartedActivity()) == null; i++) HomeFamilyTestSupport.idle();
        return next;
    }

    /**
     * Returns the first row whose tag matches, or null when none does. Calling equals on the tag
     * passes a null row tag without throwing.
     */
    private static MenuBean row(List<MenuBean> rows, String tag) {
        for (MenuBean row : rows) if (tag.equals(row.getTag())) return row;
        return null;
    }

    @Test
    public void changeTheEmailFromTheProfilesSecurityRow() throws Exception {
        // A second account whose e-mail the change must refuse.
        CloudStandIn.state().addUser("bob@example.com", "pw", "44");
        PersonalRouter.openPersonalPage(activity);
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class, started(activity)).setup().get();
        // Calls the presenter's click handler directly with the security row.
        profile.getPresenter().onMenuClick(row(profile.getRows(), "security"));
        AccountSecurityActivity safety = Robolectric.buildActivity(AccountSecurityActivity.class, started(profile)).setup().get();
        ((android.widget.ListView) shadowOf(safety).getContentView()).performItemClick(null,
                safety.getRows().indexOf(row(safety.getRows(), "email")), 0);
        com.tuya.smart.login.base.activity.ChangePhoneEmailNumberActivity bound = Robolectric.buildActivity(
                com.tuya.smart.login.base.activity.ChangePhoneEmailNumberActivity.class, started(safety)).setup().get();
        ViewGroup shown = (ViewGroup) shadowOf(bound).getContentView();
        // The first child shows the currently bound e-mail.
        assertEquals("ann@example.com", ((android.widget.TextView) shown.getChildAt(0)).getText().toString());
        shown.getChildAt(1).performClick(); // change the bound e-mail
        ChangeEmailInputActivity input = Robolectric.buildActivity(ChangeEmailInputActivity.class, started(bound)).setup().get();
        input.getEmail().setText("bob@example.com"); // another account's e-mail is refused
        ((ViewGroup) shadowOf(input).getContentView()).getChildAt(2).performClick();
        // Waits for a toast as the answer to the refused e-mail; the input screen must stay open.
        for (int i = 0; i < 500 && org.robolectric.shadows.ShadowToast.getLatestToast() == null; i++) HomeFamilyTestSupport.idle();
        assertFalse(input.isFinishing());
        input.getEmail().setText("ann@example.org");
        ((ViewGroup) shadowOf(input).getContentView()).getChildAt(2).performClick();

        VerificationCodeInputActivity code = Robolectric.buildActivity(VerificationCodeInputActivity.class, started(input)).setup().get();
        ViewGroup root = (ViewGroup) shadowOf(code).getContentView();
        root.getChildAt(1).performClick(); // send the code to the new e-mail
        // Sending the code is asynchronous, so the cloud is polled until a code for the new e-mail
        // exists.
        for (int i = 0; i < 500 && CloudStandIn.state().get("codes", "ann@example.org") == null; i++) HomeFamilyTestSupport.idle();
        code.getCode().setText(CloudStandIn.state().get("codes", "ann@example.org").getString("code"));
        root.getChildAt(3).performClick();
        // The code screen finishing is the sign that the change was accepted.
        for (int i = 0; i < 500 && !code.isFinishing(); i++) HomeFamilyTestSupport.idle();
        assertEquals("ann@example.org", CloudStandIn.state().get("users", "ann@example.com").getString("email"));
        assertEquals("ann@example.org", TuyaHomeSdk.getUserInstance().getUser().getEmail()); // the page shows the new one
        // Logging in with the new e-mail and the unchanged password checks that only the e-mail
        // moved. onError stores the error code, which then shows in the assertion's message.
        java.util.concurrent.atomic.AtomicReference<Object> login = new java.util.concurrent.atomic.AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.org", "secret", new com.tuya.smart.android.user.api.ILoginCallback() {
            public void onSuccess(com.tuya.smart.android.user.bean.User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        assertTrue(String.valueOf(login.get()), HomeFamilyTestSupport.await(login) instanceof com.tuya.smart.android.user.bean.User);
    }

    @Test
    public void settingsOfThePersonalCentreSignOut() throws Exception {
        // The first settings menu entry's target is routed like any scheme and opens the settings
        // page.
        SchemeRouter.openScheme(activity, PersonalCenterModel.buildSettingMenu().get(0).getTarget());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(activity)).setup().get();
        MenuBean logout = row(settings.getRows(), "logout");
        assertNotNull(logout);
        ((android.widget.ListView) shadowOf(settings).getContentView()).performItemClick(null, settings.getRows().indexOf(logout), 0);
        // Logout completes asynchronously, so the login state is polled before it is asserted.
        for (int i = 0; i < 500 && TuyaHomeSdk.getUserInstance().isLogin(); i++) HomeFamilyTestSupport.idle();
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());
        // After sign-out the settings page starts the login screen.
        assertEquals(com.tuya.smart.login.base.activity.LoginActivity.class.getName(), started(settings).getComponent().getClassName());
    }

    @Test
    public void soundRowTurnsTheSoundOnAndOff() throws Exception {
        SchemeRouter.openScheme(activity, PersonalCenterModel.buildSettingMenu().get(0).getTarget());
        // One route intent is reused, so each round builds a fresh settings page that reads the
        // stored preference again.
        Intent route = started(activity);
        // Round one expects "Sound (off)" and the click turns it on. Round two, on a new page,
        // reads "Sound (on)" from the saved preference and the click turns it off.
        for (boolean on : new boolean[]{true, false}) {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, route).setup().get();
            android.widget.ListView list = (android.widget.ListView) shadowOf(settings).getContentView();
            int at = settings.getRows().indexOf(row(settings.getRows(), "sound"));
            assertEquals(on ? "Sound (off)" : "Sound (on)", list.getItemAtPosition(at));
            list.performItemClick(null, at, 0);
            assertEquals(on ? "Sound (on)" : "Sound (off)", list.getItemAtPosition(at));
            // The label and the preference move together; the preference key is read with false as
            // its default.
            assertEquals(on, AppPreferencesUtil.getBoolean("setting_voice_state", false));
        }
    }

    @Test
    public void networkRowOfTheSettingsShowsTheConnection() throws Exception {
        SchemeRouter.openScheme(activity, PersonalCenterModel.buildSettingMenu().get(0).getTarget());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(activity)).setup().get();
        ((android.widget.ListView) shadowOf(settings).getContentView()).performItemClick(null, settings.getRows().indexOf(row(settings.getRows(), "network")), 0);
        NetDiagnosisActivity diagnosis = Robolectric.buildActivity(NetDiagnosisActivity.class, started(settings)).setup().get();
        // The first child of the diagnosis page holds the connection label.
        assertEquals("Online over mobile data", ((android.widget.TextView) ((ViewGroup) shadowOf(diagnosis).getContentView()).getChildAt(0)).getText().toString());
    }

    /**
     * Opens settings, clicks the row tagged "push" and builds the push settings page from the
     * intent it started.
     */
    private com.tuya.smart.message.base.activity.PushSettingActivity openPushSettings() throws Exception {
        SchemeRouter.openScheme(activity, PersonalCenterModel.buildSettingMenu().get(0).getTarget());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(activity)).setup().get();
        ((android.widget.ListView) shadowOf(settings).getContentView()).performItemClick(null, settings.getRows().indexOf(row(settings.getRows(), "push")), 0);
        return Robolectric.buildActivity(com.tuya.smart.message.base.activity.PushSettingActivity.class, started(settings)).setup().get();
    }

    @Test
    public void pushScheduleRowShowsThePeriodsAndTurnsDoNotDisturbOff() throws Exception {
        // Do-not-disturb is set on for the user, with one period record of id 1 from 22:00 to
        // 07:00 that applies to all devices.
        CloudStandIn.state().user.put("dndOpen", true);
        CloudStandIn.state().put("dnd", 1L, new com.alibaba.fastjson.JSONObject().fluentPut("id", 1L).fluentPut("uid", CloudStandIn.state().user.getString("uid"))
                .fluentPut("loops", "1111111").fluentPut("startTime", "22:00").fluentPut("endTime", "07:00").fluentPut("allDevIds", true));
        com.tuya.smart.message.base.activity.PushSettingActivity push = openPushSettings();
        // Position 1 is clicked, and the schedule page is built from the intent that click
        // started.
        push.getListView().performItemClick(null, 1, 0); // alarm on: its schedule row follows it
        com.tuya.smart.message.base.activity.nodisturb.NoDisturbActivity dnd = Robolectric.buildActivity(
                com.tuya.smart.message.base.activity.nodisturb.NoDisturbActivity.class, started(push)).setup().get();
        android.widget.ListView rows = dnd.getListView();
        // Rows load asynchronously, and the assertion below reads row 1, so this waits until there
        // are at least three rows.
        for (int i = 0; i < 500 && rows.getAdapter().getCount() < 3; i++) HomeFamilyTestSupport.idle();
        // The period row shows the start, the end and the loops value, for example "22:00 - 07:00
        // 1111111".
        assertEquals("22:00 - 07:00 1111111", rows.getAdapter().getItem(1));
        // the loaded state shows before the tap (a state loaded after it would overwrite it)
        for (int i = 0; i < 500 && !"Do not disturb (on)".equals(dnd.getListView().getAdapter().getItem(0)); i++) HomeFamilyTestSupport.idle();
        dnd.getListView().performItemClick(null, 0, 0);
        // Polls the cloud until the user's dndOpen flag is cleared by the tap.
        for (int i = 0; i < 500 && CloudStandIn.state().user.getBooleanValue("dndOpen"); i++) HomeFamilyTestSupport.idle();
        assertEquals(false, CloudStandIn.state().user.getBooleanValue("dndOpen"));
        assertEquals("Do not disturb (off)", dnd.getListView().getAdapter().getItem(0));
    }

    @Test
    public void settingsPushRowTurnsAlarmPushOff() throws Exception {
        android.widget.ListView rows = openPushSettings().getListView();
        // Waits until the push rows have loaded, since position 0 must exist before it is clicked.
        for (int i = 0; i < 500 && rows.getAdapter().getCount() == 0; i++) HomeFamilyTestSupport.idle();
        rows.performItemClick(null, 0, 0); // the alarm row
        // The label turns to "(off)" asynchronously, so it is polled before the assertions.
        for (int i = 0; i < 500 && !((String) rows.getAdapter().getItem(0)).endsWith("(off)"); i++) HomeFamilyTestSupport.idle();
        assertEquals(true, ((String) rows.getAdapter().getItem(0)).endsWith("(off)"));
        // Turning the alarm row off sets the user's pushClosed0 flag in the cloud.
        assertEquals(true, CloudStandIn.state().user.getBooleanValue("pushClosed0"));
    }
}
