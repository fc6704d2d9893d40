/*
 * Calls MfaSettingBusiness.setMfaEnabled against the cloud state held by CloudStandIn, once
 * without and once with a signed-in user. Each answer is reduced to one string. The helper idles
 * Robolectric's main looper between short sleeps, so any answer posted to the main thread can be
 * delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MfaSettingBusinessTest {

    /**
     * Polls at most 500 times at 10 ms each, about five seconds, and returns null if no listener
     * method ran. A failure gives "failure" plus the error code; a success gives "success" plus
     * the Boolean result.
     */
    private static String call(Integer mfaOn) throws InterruptedException {
        AtomicReference<String> outcome = new AtomicReference<>();
        new MfaSettingBusiness().setMfaEnabled(new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                outcome.set("failure " + response.getErrorCode());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                outcome.set("success " + result);
            }
        }, mfaOn);
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome.get();
    }

    @Test
    public void switchIsKeptOnSignedInUser() throws Exception {
        // Reset comes before start, so the first call meets a state with no user and must fail
        // with USER_SESSION_INVALID.
        CloudStandIn.reset();
        CloudStandIn.start();
        assertEquals("failure USER_SESSION_INVALID", call(1));

        // Assigning user signs an account in. The second call's mfaOn of 1 must then be stored on
        // that user record as the int 1.
        CloudStandIn.state().user = CloudStandIn.state().addUser("a@example.com", "pw", "1");
        assertEquals("success true", call(1));
        assertEquals(1, CloudStandIn.state().user.getIntValue("mfaOn"));
    }
}
