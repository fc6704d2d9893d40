package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.login_privacy.activity.UserTipsActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Personal centre: the newest notice of the cloud opens the notice screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PersonalCenterJobsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
    }

    /**
     * Polls up to 300 times for the next started activity, idling between tries, and returns the
     * first one that is not the no-family page. getNextStartedActivity consumes each intent, so a
     * skipped no-family intent is gone. Null means nothing else started within the bound.
     */
    private Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // a user without a home is also shown the no-family page
            if (next != null && !next.getComponent().getClassName().endsWith(".NoFamilyActivity")) return next;
            HomeFamilyTestSupport.idle();
        }
        return null;
    }

    @Test
    public void homeScreenShowsTheNewestUnconfirmedNotice() throws Exception {
        // Notice 1 is already confirmed, so only notice 2 qualifies; the assertions below check
        // that its title and id reach the started intent.
        CloudStandIn.state().put("notices", 1, new JSONObject().fluentPut("id", 1).fluentPut("title", "Old").fluentPut("confirmed", true));
        CloudStandIn.state().put("notices", 2, new JSONObject().fluentPut("id", 2).fluentPut("title", "Terms changed")
                .fluentPut("content", "https://example.com/terms").fluentPut("buttonText", "OK").fluentPut("type", 1));
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London"); // a user with a home: no no-family page first
        HomeFamilyTestSupport.startImages(); // the home page's dashboard shows Fresco views
        // Replacing the field makes awaitStarted read intents started by the home screen, not by
        // the plain activity built in setUp.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get(); // the home screen asks for notices
        Intent shown = awaitStarted();
        assertNotNull(shown);
        assertEquals(UserTipsActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("Terms changed", shown.getStringExtra("notice title"));
        // The id is read as a long: the int 2 stored in the JSON arrives as 2L.
        assertEquals(2L, shown.getLongExtra("notice id", 0));
    }

    @Test
    public void pushSwitchIsSavedInTheCloudAndRead() throws Exception {
        // A thread-safe list collects the what value of each message the model reports back
        // through its handler; the polling loops read it.
        final java.util.List<Integer> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
        PersonalSettingModel model = new PersonalSettingModel(activity, new com.tuya.smart.android.common.utils.SafeHandler(msg -> {
            messages.add(msg.what);
            return true;
        }));
        model.updatePushSwitch(false);
        // Waits up to 300 idles for the first report. After it, the cloud user holds "0" and the
        // local store holds 0.
        for (int i = 0; i < 300 && messages.isEmpty(); i++) HomeFamilyTestSupport.idle();
        assertEquals(Integer.valueOf(909), messages.get(0));
        assertEquals("0", CloudStandIn.state().user.getString("pushEnable"));
        assertEquals(0, PushSettingStore.get());
        // The cloud value is changed directly and the user is then refreshed, so the store's new
        // value of 1 can only have come from the cloud.
        CloudStandIn.state().user.put("pushEnable", "1");
        model.updateUserInfo();
        // Waits for a second message, the one that follows updateUserInfo.
        for (int i = 0; i < 300 && messages.size() < 2; i++) HomeFamilyTestSupport.idle();
        assertEquals(1, PushSettingStore.get());
    }

    @Test
    public void noNoticeOpensNothing() throws Exception {
        new NoticePresenter(activity).loadNotices();
        assertNull(awaitStarted());
    }
}
