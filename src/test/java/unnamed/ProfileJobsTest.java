package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static unnamed.HomeFamilyTestSupport.awaitCall;
import static unnamed.HomeFamilyTestSupport.calls;
import static unnamed.HomeFamilyTestSupport.view;

import android.app.Activity;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.base.model.IPersonalInfoView;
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

/** Changing the nickname from the profile screen: saved in the cloud and on the kept user, menu redrawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileJobsTest {

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // handed the application as at the app's start (the menu texts come from it)
        com.tuya.smart.api.start.LauncherApplicationAgent.a().a(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
    }

    @Test
    public void changeNickname() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<HomeFamilyTestSupport.Call> calls = calls();
        new PersonalInfoPresenter(activity, view(IPersonalInfoView.class, calls)).changeNickname("Annie");
        assertNotNull(awaitCall(calls, "a", List.class));
        assertEquals("Annie", CloudStandIn.state().get("users", "ann@example.com").getString("nickName"));
        assertEquals("Annie", TuyaHomeSdk.getUserInstance().getUser().getNickName());
    }
}
