package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Signing in with WeChat: no WeChat app here, then the authorisation code the app would hand back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThirdPartyLoginJobsTest {
    /**
     * A host activity that opens the login scheme and records which activity it starts.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void weChatSignInFromTheLoginScreen() throws Exception {
        // Routing the "login" scheme starts an activity from the host. Its intent is taken below
        // to build the real login screen.
        SchemeRouter.openScheme(activity, "login");
        Activity login = Robolectric.buildActivity(com.tuya.smart.login.base.activity.LoginActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(login).getContentView()).getChildAt(7).performClick();
        // Idles for up to 100 rounds until a toast appears.
        for (int i = 0; i < 100 && org.robolectric.shadows.ShadowToast.getLatestToast() == null; i++) HomeFamilyTestSupport.idle();
        assertNotNull(org.robolectric.shadows.ShadowToast.getLatestToast()); // no WeChat app on this phone

        // WeChat's callback hands the manager the auth code
        WxLoginManager.getInstance(null, null, null).onWeChatAuthCode(Robolectric.buildActivity(Activity.class).setup().get(), "code-1");
        // Waits for up to 500 idle rounds until the login screen finishes itself.
        for (int i = 0; i < 500 && !login.isFinishing(); i++) HomeFamilyTestSupport.idle();
        assertTrue(login.isFinishing());
        // The signed-in username is "wx:" followed by the code that was handed in.
        assertEquals("wx:code-1", TuyaHomeSdk.getUserInstance().getUser().getUsername());
        // Releases the manager's singleton so it does not carry into later tests.
        WxLoginManager.getInstance(null, null, null).release();
    }

}
