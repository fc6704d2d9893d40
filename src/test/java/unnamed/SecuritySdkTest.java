package unnamed;

import static org.junit.Assert.assertEquals;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityArmed;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Home security: the security SDK of a home switches the home's arm mode in the cloud; a home the
 * cloud does not know gets the cloud's error.
 */
@RunWith(RobolectricTestRunner.class)
public class SecuritySdkTest {

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Blocks until the callback has stored either the answer or the error code.
     */
    private static Object switchMode(long homeId, String mode) throws InterruptedException {
        final AtomicReference<Object> result = new AtomicReference<>();
        SecuritySdk.getInstance().getArmedSdk(homeId).switchHomeMode(mode, new ITuyaResultCallback<String>() {
            public void onSuccess(String answer) { result.set(answer); }
            public void onError(String code, String msg) { result.set(code); }
        });
        return PanelTestSupport.await(result);
    }

    @Test
    public void armHome() throws Exception {
        long homeId = PanelTestSupport.signedInWithPlug().getLongValue("homeId");
        assertEquals("arm", switchMode(homeId, "arm"));
        // The mode must also be stored on the home's record in the cloud, under securityMode.
        assertEquals("arm", CloudStandIn.state().get("homes", homeId).getString("securityMode"));
    }

    @Test
    public void eachHomeKeepsItsOwnSdk() throws Exception {
        long homeId = PanelTestSupport.signedInWithPlug().getLongValue("homeId");
        long office = CloudStandIn.state().addHome("Office", 0.1, 51.5, "London").getLongValue("homeId");
        final AtomicReference<Object> result = new AtomicReference<>();
        ITuyaSecurityArmed flat = SecuritySdk.getInstance().getArmedSdk(homeId);
        // The office SDK is fetched after the flat's, yet the flat's instance must still switch
        // the flat.
        SecuritySdk.getInstance().getArmedSdk(office);
        flat.switchHomeMode("arm", new ITuyaResultCallback<String>() {
            public void onSuccess(String answer) { result.set(answer); }
            public void onError(String code, String msg) { result.set(code); }
        });
        assertEquals("arm", PanelTestSupport.await(result));
        assertEquals("arm", CloudStandIn.state().get("homes", homeId).getString("securityMode"));
    }

    @Test
    public void unknownHomeIsRefused() throws Exception {
        PanelTestSupport.signedInWithPlug();
        // 424242 was never added as a home, so the cloud answers with its error code.
        assertEquals("HOME_NOT_EXIST", switchMode(424242L, "arm"));
    }
}
