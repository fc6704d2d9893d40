/*
 * Checks that AppInitializer.init hands the application to the launcher agent singleton and
 * enables it. A cross-activity callback registered on the agent must then hear the lifecycle of an
 * activity driven through create, resume, pause, stop and destroy.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.tuya.smart.api.start.LauncherApplicationAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** App start-up (AppBootstrap.initCoreSdk -> AppInitializer.init) hands the app to the launcher agent, which follows activities. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInitializerTest {

    @Test
    public void startHandsTheAppToTheAgentWhichFollowsActivities() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.init(app, new LoggerAdapter(), ExecutorHolder.getExecutor());
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        assertSame(app, agent.getApplication());
        // Being handed the application is not enough; the agent must also be enabled, or the
        // callback below would have nothing to follow.
        assertTrue(agent.isEnabled());
        final StringBuilder seen = new StringBuilder();
        agent.a(new LauncherApplicationAgent.CrossActivityLifecycleCallback() {
            public void onActivityCreated(Activity activity) { seen.append("created;"); }
            public void onActivityResumed(Activity activity) { seen.append("resumed;"); }
            public void onActivityPaused(Activity activity) { seen.append("paused;"); }
            public void onActivityDestroyed(Activity activity) { seen.append("destroyed;"); }
        });
        // Stop is driven as well but has no method in the callback, so the expected trace has four
        // entries, in lifecycle order.
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        assertEquals("created;resumed;paused;destroyed;", seen.toString());
    }
}
