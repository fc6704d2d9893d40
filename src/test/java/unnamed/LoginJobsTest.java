package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.HomeFamilyTestSupport.awaitCall;
import static unnamed.HomeFamilyTestSupport.calls;
import static unnamed.HomeFamilyTestSupport.view;

import android.app.Activity;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.view.ILoginView;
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

/** Password sign-in on the login screen (route "login"), and its presenter's wrong-password branch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginJobsTest {
    /**
     * Host for the started login screen and for the presenter; rebuilt before each test.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both tests sign in as this user; only the password differs.
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
    }

    @Test
    public void emailPasswordSignsInOnTheLoginScreen() throws Exception {
        // The login screen is not built directly: this call starts it, and the test builds it from
        // the next started intent.
        new LoginServiceImpl().a(activity);
        com.tuya.smart.login.base.activity.LoginActivity screen = Robolectric.buildActivity(com.tuya.smart.login.base.activity.LoginActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        screen.getAccount().setText("ann@example.com");
        screen.getPassword().setText("secret");
        ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(screen).getContentView()).getChildAt(3).performClick();
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) HomeFamilyTestSupport.idle();
        assertTrue(screen.isFinishing());
        assertTrue(TuyaHomeSdk.getUserInstance().isLogin());
        assertEquals("ann@example.com", TuyaHomeSdk.getUserInstance().getUser().getEmail());
    }

    @Test
    public void wrongPasswordIsReported() throws Exception {
        // The proxy view records each method call with its arguments, which awaitCall then looks
        // up by name.
        List<HomeFamilyTestSupport.Call> calls = calls();
        LoginPresenter presenter = new LoginPresenter(activity, view(ILoginView.class, calls));
        presenter.loginByMode("ann@example.com", "nope", 1);
        HomeFamilyTestSupport.Call done = awaitCall(calls, "showResult", Integer.class);
        assertEquals(16, done.args[0]);
        assertEquals("USER_PASSWD_WRONG", ((Result) done.args[1]).getErrorCode());
        // onLoginEnd must arrive even on failure, after showResult.
        assertNotNull(awaitCall(calls, "onLoginEnd"));
    }
}
