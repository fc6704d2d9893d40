/*
 * Checks how DeviceBusiness delivers request results against CloudStandIn. recorder stores either
 * the error response or the success payload in an AtomicReference, and settle polls until
 * something arrives. One test asks for an unknown device and reads back the error code and
 * message. The other destroys one Business right after its request, then uses a second request's
 * answer as the point by which the first answer would have arrived.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Business through a first-commit caller against the cloud stand-in: an error answer reaches the
 * listener's failure branch with its code and message; a destroyed Business hands nothing over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceBusinessTest {

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
    }

    /**
     * Runs up to 300 rounds of main-looper idling with 10 ms sleeps, about three seconds, and
     * stops early once the reference is set.
     */
    private static void settle(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 300 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static Business.ResultListener<JSONObject> recorder(final AtomicReference<Object> out) {
        return new Business.ResultListener<JSONObject>() {
            // A failure carries no result, so the stored object is the BusinessResponse itself;
            // the two branches are told apart by type.
            public void onFailure(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                assertNull(bizResult);
                out.set(bizResponse);
            }

            public void onSuccess(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                out.set(bizResult);
            }
        };
    }

    @Test
    public void errorAnswerReachesFailureBranch() throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        new DeviceBusiness().requestDeviceInfo("missing", recorder(out));
        settle(out);
        BusinessResponse response = (BusinessResponse) out.get();
        assertEquals("DEVICE_NOT_EXIST", response.getErrorCode());
        assertEquals("device missing does not exist", response.getErrorMsg());
    }

    @Test
    public void destroyedBusinessHandsNothingOver() throws Exception {
        CloudStandIn.state().addDevice(1, "d1", "Lamp", "p1", Collections.<String, Object>singletonMap("1", true));
        AtomicReference<Object> late = new AtomicReference<>();
        DeviceBusiness destroyed = new DeviceBusiness();
        destroyed.requestDeviceInfo("d1", recorder(late));
        // The Business is destroyed before the main looper has run, so no answer can have been
        // handed over yet.
        destroyed.onDestroy();
        AtomicReference<Object> out = new AtomicReference<>();
        new DeviceBusiness().requestDeviceInfo("d1", recorder(out));
        settle(out);
        assertEquals("Lamp", ((JSONObject) out.get()).getString("name"));
        // One more idle runs anything still queued for the destroyed Business before the check
        // that it received nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(late.get());
    }
}
