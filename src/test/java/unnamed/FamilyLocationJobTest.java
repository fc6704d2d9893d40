package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.activity.FamilyLocationActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The dashboard of a home with no location: "Set the home location" opens the map, whose OK saves the home's place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FamilyLocationJobTest {

    @After
    public void tearDown() {
        // JUnit runs @After methods whether the test passed or failed, so the channel is stopped
        // on every outcome.
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void locationSetOnTheMapBringsTheWeather() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.startImages();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        // The home starts at latitude and longitude 0 with an empty place name, which is the state
        // in which the dashboard offers its location prompt.
        long homeId = CloudStandIn.state().addHome("Flat", 0, 0, "").getLongValue("homeId");
        // A new service instance is registered so the current home becomes this test's home rather
        // than one held by an earlier registration.
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        TextView welcome = home.findViewById(R.id.tv_welcome);
        TextView location = home.findViewById(R.id.tv_set_home_location);
        // Polls for at most 300 idle rounds until the prompt text appears, since the page fills it
        // only after its requests return; the click happens after the loop even if the text never
        // showed.
        for (int i = 0; i < 300 && !"Set the home location".contentEquals(location.getText()); i++) HomeFamilyTestSupport.idle();
        location.performClick();

        // The prompt's click starts the map page, and that very intent is used to build
        // FamilyLocationActivity so its extras reach the map.
        Intent request = Shadows.shadowOf(home).getNextStartedActivity();
        FamilyLocationActivity map = Robolectric.buildActivity(FamilyLocationActivity.class, request).setup().get();
        LinearLayout root = SceneEditorTestSupport.content(map);
        // Reaches into the map page's layout by position: the root's second child holds a row
        // whose second child is the coordinate field and whose third is the button beside it, so a
        // layout change breaks these casts.
        LinearLayout gestures = (LinearLayout) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        ((TextView) gestures.getChildAt(1)).setText("52.52, 13.41");
        gestures.getChildAt(2).performClick();
        // Waits until the root's first child shows the name resolved for 52.52, 13.41.
        PanelTestSupport.until(() -> "Berlin".contentEquals(((TextView) root.getChildAt(0)).getText()));
        // The root's third child is the OK control; the test waits for the page to finish before
        // reading the saved home.
        root.getChildAt(2).performClick();
        PanelTestSupport.until(map::isFinishing);
        // The tolerance of 0.001 means a stored value such as 52.5204 still passes.
        assertEquals(52.52, CloudStandIn.state().get("homes", homeId).getDoubleValue("lat"), 0.001);
        assertEquals("Berlin", CloudStandIn.state().get("homes", homeId).getString("geoName"));

        // After the pause and resume the welcome line is expected to change to the weather text
        // once the home has a location.
        controller.pause().resume();
        PanelTestSupport.until(() -> "Rainy".contentEquals(welcome.getText()));
        assertEquals("Rainy", welcome.getText().toString());
    }
}
