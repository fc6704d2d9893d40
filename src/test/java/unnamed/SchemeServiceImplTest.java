/*
 * Tests the scheme router. The first test initialises the SDK and the launcher agent, then checks
 * that an unknown route starts nothing. It also checks that the group guide opens BrowserActivity
 * with its URL in "Uri", and that both a scheme URL's query parameters and values put on the
 * request reach the started intent. It finishes with isSchemeSupported for a known and an unknown
 * name. The second test registers a RouteHandler class by name and checks that the request's code
 * reaches startActivityForResult.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.api.start.LauncherApplicationAgent;
import com.tuyasmart.stencil.base.activity.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * A plain Application is used, so no app class from the manifest runs; the first test does that
 * setup itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchemeServiceImplTest {

    /**
     * Has no behaviour; it only serves as the component name the second test checks for.
     */
    public static class TargetActivity extends Activity {
    }

    /** A module app answering its route by starting TargetActivity for a result. */
    public static class TestModuleApp extends RouteHandler {
        @Override
        public void route(Context context, String route, Bundle bundle, int requestCode) {
            // The context is cast to Activity, so this handler works only when the request was
            // built from an Activity, as the second test does.
            Intent intent = new Intent(context, TargetActivity.class).putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    @Test
    public void routeOpenedByNameReachesItsActivity() {
        Application app = RuntimeEnvironment.getApplication();
        TuyaSmartSdk.init(app);
        LauncherApplicationAgent.getInstance().init(app);
        // getNextStartedActivity gives null when nothing was started.
        SchemeRouter.openScheme(app, "no_such_route");
        assertNull(shadowOf(app).getNextStartedActivity());

        // the group guide opens the in-app browser through the route "tuyaweb"
        PreferenceStore.putString2("group_guide_url", "https://example.com/guide");
        // Reads the URL stored just above under "group_guide_url".
        GroupGuideLauncher.openGroupGuide();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/guide", started.getStringExtra("Uri"));

        // "Uri" comes from the URL's query and "k" from putString, so both routes of passing
        // values are checked on one intent.
        SchemeRouter.openRequest(SchemeRouter.buildRequest(app, "tuyaSmart://tuyaweb?Uri=u1").putString("k", "v"));
        started = shadowOf(app).getNextStartedActivity();
        assertEquals("u1", started.getStringExtra("Uri"));
        assertEquals("v", started.getStringExtra("k"));
        assertTrue(SchemeRouter.isSchemeSupported("tuyaweb"));
        assertFalse(SchemeRouter.isSchemeSupported("no_such_route"));
    }

    @Test
    public void routeOfAModuleAppGetsTheRequestCode() {
        // Registered by class name; the router has to create the handler itself.
        SchemeServiceImpl.registerRoute("test_module", TestModuleApp.class.getName());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built on an Activity so the handler's cast holds and can pass request code 17 on.
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "test_module").setRequestCode(17));

        // Robolectric records the intent together with its request code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TargetActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(17, started.requestCode);
    }
}
