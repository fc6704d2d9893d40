/*
 * Checks SplashModel.checkExperience end to end against CloudStandIn. The experience entry stored
 * under app/experience is fetched, parsed into an ExperienceBean, and delivered to a SafeHandler
 * callback as message 102 whose obj is a Result. The callback captures what and obj, and the test
 * idles the main looper up to 300 times with 10 ms sleeps until the callback has fired.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.splash.bean.ExperienceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A model's success path: the cloud's answer is parsed into the bean and reaches the presenter's
 * handler as message 102 whose Result holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashModelTest {

    @Test
    public void experienceReachesHandlerAsResult() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // experience true is what the final assertion observes; expire false is stored but not
        // checked.
        CloudStandIn.state().put("app", "experience", new JSONObject().fluentPut("experience", true).fluentPut("expire", false));
        final AtomicReference<Object[]> got = new AtomicReference<>();
        SplashModel model = new SplashModel(RuntimeEnvironment.getApplication(), new SafeHandler(msg -> {
            got.set(new Object[]{msg.what, msg.obj});
            // Returning true tells the handler the message was handled.
            return true;
        }));
        model.checkExperience();
        for (int i = 0; i < 300 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // what is boxed to an Integer here, so it compares equal to the int 102 through
        // assertEquals(Object, Object).
        assertEquals(102, got.get()[0]);
        ExperienceBean bean = (ExperienceBean) ((Result<?>) got.get()[1]).getObj();
        assertTrue(bean.isExperience());
    }
}
