package unnamed;

import static org.junit.Assert.assertEquals;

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
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void weChatSignIn() throws Exception {
        List<android.os.Message> got = new java.util.concurrent.CopyOnWriteArrayList<>();
        WxLoginManager wx = WxLoginManager.getInstance(activity, activity,
                new com.tuya.smart.android.common.utils.SafeHandler(m -> got.add(android.os.Message.obtain(m))));
        wx.requestWeChatAuth("wx-app");
        for (int i = 0; i < 100 && got.isEmpty(); i++) HomeFamilyTestSupport.idle();
        assertEquals(101, got.get(0).what); // no WeChat app on this phone

        wx.onWeChatAuthCode(Robolectric.buildActivity(Activity.class).setup().get(), "code-1");
        for (int i = 0; i < 500 && got.size() < 2; i++) HomeFamilyTestSupport.idle();
        assertEquals(103, got.get(1).what);
        assertEquals("wx:code-1", TuyaHomeSdk.getUserInstance().getUser().getUsername());
        wx.release();
    }

}
