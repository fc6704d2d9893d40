/*
 * Checks the panel plugin package that a debug React host lists. publicModule builds the host's
 * packages, picks the PanelPluginPackage and returns its TYRCTPublicManager module for a given
 * context. The first test binds the context to a resumed activity, turns keep-screen-on on through
 * the module and then destroys the module, reading the window flag after each step. The second
 * test asks about an automation id the app never loaded and expects only the failure callback. The
 * plain Application config means the app's own application class does not run in these tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.WindowManager;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.tuya.smart.rnplugin.PanelPluginPackage;
import com.tuya.smart.rnplugin.tyrctpublicmanager.TYRCTPublicManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A panel's React host gets the panel plugins (assets/xplatform/panel.txt); the JS side's
 * screen helper keeps the panel page's screen on until the host goes away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PanelPluginPackageTest {

    /**
     * Idles first so window changes posted to the main looper are applied, then masks out just the
     * keep-screen-on bit, giving either that flag's value or 0.
     */
    private static int keepOn(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    }

    private static TYRCTPublicManager publicModule(ReactApplicationContext context) {
        ReactPackage plugins = null;
        // If more than one PanelPluginPackage were listed, the last one would be used.
        for (ReactPackage p : new DebugReactNativeHost(RuntimeEnvironment.getApplication(), HostConfig.create()).getPackages()) {
            if (p instanceof PanelPluginPackage) plugins = p;
        }
        assertNotNull(plugins);
        for (NativeModule m : plugins.createNativeModules(context)) {
            if (m instanceof TYRCTPublicManager) return (TYRCTPublicManager) m;
        }
        // Returns null when the package has no such module, and the tests then fail with a null
        // pointer.
        return null;
    }

    @Test
    public void panelHostKeepsTheScreenOnThroughItsPublicModule() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        // onHostResume makes the panel the context's current activity, whose window the module
        // changes.
        context.onHostResume(panel);
        TYRCTPublicManager screen = publicModule(context);
        screen.setKeepScreenOn(true);
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, keepOn(panel));
        // Destroying the module must clear the flag it set.
        screen.onCatalystInstanceDestroy();
        assertEquals(0, keepOn(panel));
    }

    /** (A known automation's answer is a bridge map, which needs React Native's native part.) */
    @Test
    public void automationTheAppHasNotLoadedIsAFailure() {
        TYRCTPublicManager module = publicModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        List<String> answers = new ArrayList<>();
        // Each callback records one word, so the list shows which callbacks ran and how often;
        // exactly one failure is expected.
        module.queryAutoEnabled("gone", args -> answers.add("ok"), args -> answers.add("failed"));
        assertEquals(Collections.singletonList("failed"), answers);
    }
}
