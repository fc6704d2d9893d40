/*
 * Walks a new user with no home from the home screen to device pairing. After the SDK, launcher
 * agent and image loading are started and the user signs in, the home activity is expected to
 * start the no-family page on its own. That page is built from the captured intent, a name is
 * typed and submitted, and the test waits until c() on the service stops returning null. It then
 * waits for the home tab's presenter to report the admin role before clicking add, and checks the
 * pairing screen is started from the home activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.activity.NoFamilyActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A user without a home: the home tab opens the no-family page, a home made there becomes current, and the add button opens pairing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeStartJobTest {

    @Test
    public void aNewUserCreatesAHomeAndAddsADevice() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.startImages();
        HomeFamilyTestSupport.signIn("bob@example.com", "secret");
        AbsFamilyService families = new FamilyServiceImpl();
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), families);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = null;
        // Polls up to 300 idle rounds for the next started activity; if none starts, next stays
        // null and the assertion below fails with a NullPointerException.
        for (int i = 0; i < 300 && next == null; i++) {
            HomeFamilyTestSupport.idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(NoFamilyActivity.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent, so the page receives whatever extras the home screen
        // sent.
        NoFamilyActivity page = Robolectric.buildActivity(NoFamilyActivity.class, next).setup().get();
        // Child 0 of the content view is taken as the name field and child 1 as the create
        // control.
        EditText name = (EditText) ((android.view.ViewGroup) shadowOf(page).getContentView()).getChildAt(0);
        name.setText("Sunny Flat");
        ((android.view.ViewGroup) shadowOf(page).getContentView()).getChildAt(1).performClick();
        // Waits at most 300 idle rounds for c() to return something other than null.
        for (int i = 0; i < 300 && families.c() == null; i++) HomeFamilyTestSupport.idle();
        assertEquals("Sunny Flat", families.c());
        HomePageFragment tab = (HomePageFragment) home.getShell().getCurrentFragment();
        // The add click is issued only once hasAdminRole is true, because the role for the new
        // home is only known after further idling.
        for (int i = 0; i < 300 && !tab.getPresenter().hasAdminRole(); i++) HomeFamilyTestSupport.idle();
        tab.getPresenter().onAddDeviceClick();
        // The pairing screen is matched by its class name string.
        assertEquals("com.tuya.smart.deviceconfig.base.activity.DeviceConfigActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
