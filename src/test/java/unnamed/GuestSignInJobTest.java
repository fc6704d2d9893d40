package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tuya.smart.login.base.activity.LoginActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A guest sent to sign in (Help Center, Share Group): signed out, the signed-out pages close and the sign-in page opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuestSignInJobTest {

    @Test
    public void signedOutPagesCloseUnderTheSignInPage() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // ActivityTracker2 is initialised before the home activity is built, so that activity is
        // created after tracking has started.
        ActivityTracker2.init();
        HomeFamilyTestSupport.signIn("guest1@example.com", "secret");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new LoginUserServiceImpl().a(home);
        for (int i = 0; i < 300 && !home.isFinishing(); i++) HomeFamilyTestSupport.idle();
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
