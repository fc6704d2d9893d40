package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.base.activity.BrowserActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Opening the app from a tapped FCM notification: the launch intent's "link" is routed like a
 * deep link, through the FCM service of the registry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushLaunchTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        app = RuntimeEnvironment.getApplication();
        TuyaSdk.init(app);
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(app);
        HomeFamilyTestSupport.signIn("ann@example.com", "secret1");
        // Sets the scheme name that the test link below starts with, before any link is routed.
        ActivityRouter.openSchemeByName("smartlife");
    }

    private static Intent launcher() {
        // The MAIN and LAUNCHER intent the app is started with; each test adds its own link extra.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void pushTapOpensTheMessageLink() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        PushIntentHandler handler = new PushIntentHandler(launcher()
                .putExtra("link", "smartlife://tuyaweb?Uri=https%3A%2F%2Fhelp.example%2Fpush"));
        assertTrue(handler.hasPushIntent());
        handler.handleLaunch(splash);
        // The router intent is started from the application, not from the splash activity, so it
        // is read from the application's shadow.
        Intent router = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tuya.smart.action.router", router.getAction());

        RouterActivity page = Robolectric.buildActivity(RouterActivity.class, router).setup().get();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://help.example/push", web.getStringExtra("Uri"));
    }

    @Test
    public void launchWithoutALinkIsNoPush() {
        // An empty link is treated as no push.
        assertFalse(new PushIntentHandler(launcher().putExtra("link", "")).hasPushIntent());
    }
}
