/*
 * Drives the screens of the "me" tab under Robolectric and checks what they leave in
 * CloudStandIn's tables. The screens covered are the message list, feedback, the keep-alive
 * checklist, do-not-disturb periods, account linking with its authorisation after sign-in, and
 * routing of web links. The test runs on a plain Application, so setUp starts CloudStandIn,
 * initialises the SDK and the launcher agent by hand, signs in and opens a scheme by name before
 * each test. Three helpers carry most of the work. waitFor polls a condition while advancing the
 * main looper and sleeping, press clicks buttons found by their label anywhere in a view tree, and
 * alarm stores an unread message for source "dev1".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.tuya.smart.feedback.base.activity.FeedbackAddActivity;
import com.tuya.smart.message.base.activity.MessageListActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuyasmart.stencil.base.activity.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Message centre, feedback and web links as the screens of the "me" tab run them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServicesJobsTest {

    /**
     * Holds this test's application from setUp; it is used to read started activities and string
     * resources.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        app = RuntimeEnvironment.getApplication();
        // The Config annotation makes the application a plain Application, so the SDK and the
        // launcher agent are initialised here rather than by an app class.
        TuyaSdk.init(app);
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(app);
        HomeFamilyTestSupport.signIn("ann@example.com", "secret1");
        ActivityRouter.openSchemeByName("smartlife");
    }

    /**
     * Makes up to 100 rounds, each advancing the main looper's clock by 50 ms and sleeping 20 ms,
     * so a condition gets about 5 s of looper time. It stops early once Waits.met is true, and the
     * final assertion evaluates the condition once more, so a condition that was never met fails
     * there.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Walks the tree depth first and clicks every Button whose text equals the label, without
     * stopping at the first match; views that are neither Button nor ViewGroup are skipped.
     */
    private static void press(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                press(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * Puts one unread message of type 1 from source "dev1" into the "messages" table, keyed by its
     * id; every call uses the same title "Lamp", so calls differ only in id and content.
     */
    private static void alarm(String id, String content) {
        CloudStandIn.state().put("messages", id, new com.alibaba.fastjson.JSONObject().fluentPut("id", id).fluentPut("msgSrcId", "dev1")
                .fluentPut("msgType", 1).fluentPut("hasNotRead", true).fluentPut("msgTypeContent", "Lamp").fluentPut("msgContent", content));
    }

    @Test
    public void oneAlarmOfASourceIsDeletedOnItsPage() throws Exception {
        alarm("m1", "Smoke");
        alarm("m2", "Fire");
        // Opens the list of a single source through the extras type 4 and msg_src_id "dev1", and
        // shows each alarm as its own row.
        MessageListActivity page = Robolectric.buildActivity(MessageListActivity.class,
                new Intent().putExtra("type", 4).putExtra("msg_src_id", "dev1")).setup().get();
        // Finds the list by position: the second child of the first content view. A change to that
        // layout breaks the lookup.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        waitFor(() -> list.getCount() == 2);
        press(page.getWindow().getDecorView(), "Edit");
        // Edit mode is detected from the "[ ] " prefix that rows get as their tick box.
        waitFor(() -> ((String) list.getItemAtPosition(0)).startsWith("[ ] "));
        // Clicks the row that holds "Fire", whichever position it has, so m2 is deleted and m1
        // must remain.
        list.performItemClick(null, list.getItemAtPosition(0).toString().contains("Fire") ? 0 : 1, 0);
        press(page.getWindow().getDecorView(), "Delete");
        waitFor(() -> list.getCount() == 1);
        assertEquals("m1", CloudStandIn.state().where("messages", "msgSrcId", "dev1").get(0).getString("id"));
    }

    @Test
    public void alarmMessagesAreReadAndDeleted() throws Exception {
        alarm("m1", "Smoke");
        alarm("m2", "Fire"); // the alarm list has one row a source
        MessageListActivity page = Robolectric.buildActivity(MessageListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        View root = page.getWindow().getDecorView();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // In the alarm overview both alarms from "dev1" collapse into a single row.
        waitFor(() -> list.getCount() == 1);
        // The row text ends with "(unread)" while its messages are unread.
        assertTrue(((String) list.getItemAtPosition(0)).endsWith("(unread)"));

        press(root, "Edit");
        waitFor(() -> ((String) list.getItemAtPosition(0)).startsWith("[ ] "));
        list.performItemClick(null, 0, 0);
        press(root, "Mark as read");
        // Waits until at least one "dev1" message in the cloud has hasNotRead false.
        waitFor(() -> CloudStandIn.state().where("messages", "msgSrcId", "dev1").stream().anyMatch(m -> !m.getBooleanValue("hasNotRead")));

        press(root, "Edit");
        waitFor(() -> ((String) list.getItemAtPosition(0)).startsWith("[ ] "));
        list.performItemClick(null, 0, 0);
        // Deleting the single source row removes both of its messages from the cloud, as the empty
        // query below checks.
        press(root, "Delete");
        waitFor(() -> list.getCount() == 0);
        assertTrue(CloudStandIn.state().where("messages", "msgSrcId", "dev1").isEmpty());
    }

    @Test
    public void feedbackWithoutTextIsRefused() throws Exception {
        FeedbackAddActivity page = Robolectric.buildActivity(FeedbackAddActivity.class,
                new Intent().putExtra("hdId", "app").putExtra("hdType", 1)).setup().get();
        View root = page.getWindow().getDecorView();
        // Submitting with an empty text must show the feedback_default_content toast and store
        // nothing.
        press(root, "Submit");
        assertEquals(app.getString(com.tuya.smart.R.string.feedback_default_content), ShadowToast.getTextOfLatestToast());
        assertTrue(CloudStandIn.state().table("feedback").isEmpty());

        // The text field is the first child of the form, the first view under the content root.
        ViewGroup form = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("The lamp is slow");
        press(root, "Submit");
        // The screen finishes only after a successful submit, so finishing marks that the feedback
        // was sent.
        waitFor(page::isFinishing);
        assertEquals("The lamp is slow", CloudStandIn.state().table("feedback").values().iterator().next().getString("content"));
    }

    @Test
    public void keepAliveChecklistIsBound() throws Exception {
        com.tuya.smart.push.keeplive.ui.KeepAliveCheckActivity page =
                Robolectric.buildActivity(com.tuya.smart.push.keeplive.ui.KeepAliveCheckActivity.class).setup().get();
        View action = page.findViewById(com.tuya.smart.R.id.keep_alive_action_text);
        // Runs a fixed 100 rounds with no condition, giving the screen time to finish binding
        // before its action is clicked.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        action.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        // The link must end with the device brand, upper-cased with Locale.ROOT so the result does
        // not depend on the default locale.
        assertTrue(web.getStringExtra("Uri").endsWith("/pages/keepalive/" + android.os.Build.BRAND.toUpperCase(java.util.Locale.ROOT)));
    }

    @Test
    public void dndPeriodIsSavedAndListedAfterItsScreenCloses() throws Exception {
        org.robolectric.android.controller.ActivityController<com.tuya.smart.message.base.activity.nodisturb.NoDisturbSettingActivity> edit =
                Robolectric.buildActivity(com.tuya.smart.message.base.activity.nodisturb.NoDisturbSettingActivity.class).setup();
        // Start and end times go into the first two fields of the form, which is the first view
        // under the content root.
        ViewGroup form = (ViewGroup) ((ViewGroup) edit.get().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("23:00");
        ((EditText) form.getChildAt(1)).setText("06:30");
        press(form, "Save");
        waitFor(edit.get()::isFinishing);
        // The edit screen is fully destroyed before the list screen is built, so the list must
        // come from saved data rather than from the open screen.
        edit.pause().stop().destroy();

        com.tuya.smart.message.base.activity.nodisturb.NoDisturbActivity list =
                Robolectric.buildActivity(com.tuya.smart.message.base.activity.nodisturb.NoDisturbActivity.class).setup().get();
        // The saved period is expected in row 1 of a three-row list.
        waitFor(() -> list.getListView().getCount() == 3);
        assertEquals("23:00 - 06:30 1111111", list.getListView().getItemAtPosition(1));
    }

    @Test
    public void dndPeriodCoversTheDevicesChosenOnItsDevicePageAndIsDeleted() throws Exception {
        // The home is created and its detail loaded so the plug shows up in the device picker.
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", java.util.Collections.singletonMap("1", false));
        java.util.concurrent.atomic.AtomicBoolean loaded = new java.util.concurrent.atomic.AtomicBoolean();
        com.tuya.smart.home.sdk.TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback() {
            public void onSuccess(com.tuya.smart.home.sdk.bean.HomeBean home) {
                loaded.set(true);
            }

            public void onError(String code, String error) {
            }
        });
        waitFor(loaded::get);
        com.tuya.smart.message.base.activity.nodisturb.NoDisturbSettingActivity edit =
                Robolectric.buildActivity(com.tuya.smart.message.base.activity.nodisturb.NoDisturbSettingActivity.class).setup().get();
        press(edit.findViewById(android.R.id.content), "All devices");
        // The intent started by "All devices" is kept so that the picker's result can be returned
        // to the edit screen.
        Intent pick = shadowOf(edit).getNextStartedActivity();
        android.app.Activity devices = Robolectric.buildActivity(
                com.tuya.smart.message.base.activity.nodisturb.NodisturbDeviceActivity.class, pick).setup().get();
        android.widget.ListView rows = (android.widget.ListView) ((ViewGroup) devices.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> rows.getCount() == 1);
        rows.performItemClick(null, 0, 0);
        devices.onBackPressed();
        // Robolectric does not pass results between separately built activities, so the picker's
        // result is handed to the edit screen by hand.
        shadowOf(edit).receiveResult(pick, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        press(edit.findViewById(android.R.id.content), "Save");
        waitFor(edit::isFinishing);
        com.tuya.smart.message.base.activity.nodisturb.NoDisturbActivity list =
                Robolectric.buildActivity(com.tuya.smart.message.base.activity.nodisturb.NoDisturbActivity.class).setup().get();
        waitFor(() -> list.getListView().getCount() == 3);
        // No times were typed, so the saved period uses the screen's 22:00 to 07:00 and ends with
        // the chosen device's name.
        assertEquals("22:00 - 07:00 1111111 (Plug)", list.getListView().getItemAtPosition(1));
        // A long press on row 1 and the dialog's positive button delete the period; the list must
        // shrink to two rows and the "dnd" table must end up empty.
        list.getListView().getOnItemLongClickListener().onItemLongClick(list.getListView(), null, 1, 1);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getListView().getCount() == 2);
        assertTrue(CloudStandIn.state().table("dnd").isEmpty());
    }

    @Test
    public void alexaIsLinkedThroughTheLinkingScreenAndAmazonsRedirect() throws Exception {
        // The linking screen opened with type "goto_link" must fetch a link URL and store it in
        // AlexaUrlStore.
        com.tuya.social.amazon.activity.AmazonBindProcessActivity linking = Robolectric.buildActivity(
                com.tuya.social.amazon.activity.AmazonBindProcessActivity.class, new Intent().putExtra("type", "goto_link")).setup().get();
        waitFor(() -> !TextUtils.isEmpty(AlexaUrlStore.getAlexaUrl()));
        // The redirect carries the code that AccountApis last issued and the state "S1".
        Intent back = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://eu.iot.example/triple/alexa?code="
                + com.tuya.stub.cloud.AccountApis.lastCode + "&state=S1"));
        com.tuya.social.amazon.activity.AmazonRedirectActivity page =
                Robolectric.buildActivity(com.tuya.social.amazon.activity.AmazonRedirectActivity.class, back).setup().get();
        // The redirect activity must start the bind screen with type "bind_result" and then finish
        // itself.
        Intent bind = shadowOf(app).getNextStartedActivity();
        assertEquals("bind_result", bind.getStringExtra("type"));
        assertTrue(page.isFinishing());
        Robolectric.buildActivity(com.tuya.social.amazon.activity.AmazonBindProcessActivity.class, bind).setup();
        // The binding is complete once the user record's alexaSkill field is set.
        waitFor(() -> "Smart Life".equals(CloudStandIn.state().user.getString("alexaSkill")));
    }

    @Test
    public void signInReturnsToTheAlexaAuthorisationThenHome() throws Exception {
        // These values stand for an authorisation request that made the user sign in; after launch
        // the next screen must carry is_from_login and the redirect flag must be cleared.
        LoginRedirectStore.setRedirectToLogin(true);
        LoginRedirectStore.setClientId("alexa");
        LoginRedirectStore.setState("s1");
        LoginRedirectStore.setResponseType("code");
        LoginRedirectStore.setScope("profile");
        LoginRedirectStore.setRedirectUri("https://alexa.example/cb");
        android.app.Activity login = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ExperienceLauncher.launch(login);
        Intent back = shadowOf(app).getNextStartedActivity();
        assertTrue(back.getBooleanExtra("is_from_login", false));
        assertFalse(LoginRedirectStore.isRedirectToLogin());

        com.tuya.social.amazon.activity.AlexaAuthActivity auth =
                Robolectric.buildActivity(com.tuya.social.amazon.activity.AlexaAuthActivity.class, back).setup().get();
        // The authorisation fragment must sit in the screen's container, and the screen must still
        // be open until OK is pressed.
        assertTrue(auth.getSupportFragmentManager().findFragmentById(R.id.amazon_login_fl_container)
                instanceof com.tuya.social.amazon.fragment.AmazonAlexaAuthFragment);
        assertFalse(auth.isFinishing());
        press(auth.getWindow().getDecorView(), "OK");
        waitFor(auth::isFinishing);
        StringBuilder started = new StringBuilder(); // the redirect to the Alexa app, then home as after any sign-in
        // Drains every started intent into one string of data and component, so the redirect URL
        // and the home screen can both be looked for.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) started.append(i.getDataString()).append(i.getComponent());
        assertTrue(started.toString().contains("https://alexa.example/cb?code="));
        assertTrue(started.toString().contains(HomeActivity.class.getName()));
    }

    @Test
    public void alexaAuthorisedAfterSignInGoesHomeNotToSignIn() throws Exception {
        // The same request is set without the redirect flag, and the screen is opened as if it
        // came from sign-in.
        LoginRedirectStore.setClientId("alexa");
        LoginRedirectStore.setState("s1");
        LoginRedirectStore.setResponseType("code");
        LoginRedirectStore.setScope("profile");
        LoginRedirectStore.setRedirectUri("https://alexa.example/cb");
        com.tuya.social.amazon.activity.AlexaAuthActivity auth = Robolectric.buildActivity(com.tuya.social.amazon.activity.AlexaAuthActivity.class,
                new Intent().putExtra("is_from_login", true)).setup().get();
        press(auth.getWindow().getDecorView(), "OK");
        waitFor(auth::isFinishing);
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            // A ComponentName's text ends with "}", so this rejects any intent whose class name
            // ends with LoginActivity.
            assertFalse(String.valueOf(i.getComponent()).endsWith("LoginActivity}"));
        }
    }

    @Test
    public void webLinkOpensTheBrowser() {
        // An https link must open the browser screen with the address under the "Uri" extra and no
        // "url" extra.
        SchemeRouter.openScheme(app, "https://help.example/faq");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://help.example/faq", web.getStringExtra("Uri"));
        assertFalse(web.hasExtra("url"));
    }
}
