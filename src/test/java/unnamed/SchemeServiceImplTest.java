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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchemeServiceImplTest {

    public static class TargetActivity extends Activity {
    }

    /** A module app answering its route by starting TargetActivity for a result. */
    public static class TestModuleApp extends RouteHandler {
        @Override
        public void route(Context context, String route, Bundle bundle, int requestCode) {
            Intent intent = new Intent(context, TargetActivity.class).putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    @Test
    public void routeOpenedByNameReachesItsActivity() {
        SchemeServiceImpl.registerRoute("test_target", TargetActivity.class.getName());
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter.openScheme(app, "no_such_route");
        assertNull(shadowOf(app).getNextStartedActivity());

        SchemeRouter.openRequest(SchemeRouter.buildRequest(app, "tuyaSmart://test_target?devId=d1").putString("k", "v"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("d1", started.getStringExtra("devId"));
        assertEquals("v", started.getStringExtra("k"));
        assertTrue(SchemeRouter.isSchemeSupported("test_target"));
        assertFalse(SchemeRouter.isSchemeSupported("no_such_route"));
    }

    @Test
    public void routeOfAModuleAppGetsTheRequestCode() {
        SchemeServiceImpl.registerRoute("test_module", TestModuleApp.class.getName());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "test_module").setRequestCode(17));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TargetActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(17, started.requestCode);
    }
}
