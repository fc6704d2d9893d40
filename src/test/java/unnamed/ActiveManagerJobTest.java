package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.activator.core.api.ITyActiveManager;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.callback.IDataCallBack;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The pairing service as the screens reach it: ActivatorFacade -> TyDeviceActiveService -> ActiveManager -> the mode's use case. */
@RunWith(RobolectricTestRunner.class)
public class ActiveManagerJobTest {

    /**
     * Polls up to 1000 rounds of 10 ms looper time plus a 10 ms sleep, about 10 s, and returns
     * null on timeout.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return ref.get();
    }

    @Test
    public void facadeTokenThenQrModeThroughActiveManager() throws Exception {
        CloudStandIn.start();
        // Reset runs before the user and home are seeded, so whatever it clears cannot remove
        // them.
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        final AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        assertTrue(await(login) instanceof User);

        final AtomicReference<String> token = new AtomicReference<>();
        // An error stores "error:" plus the code, which then fails the 14-character length check.
        ActivatorFacade.INSTANCE.getToken(homeId, new IDataCallBack<String>() {
            public void onSuccess(String t) { token.set(t); }
            public void onError(String code, String msg) { token.set("error:" + code); }
        });
        assertEquals(14, await(token).length());

        JSONObject waiting = new JSONObject();
        waiting.put("uuid", "u-qr2");
        waiting.put("name", "Sensor");
        // Record keyed by uuid "u-qr2"; the QR activation below names the same uuid so the two
        // match.
        CloudStandIn.state().put("unboundDevices", "u-qr2", waiting);
        final AtomicReference<Object> result = new AtomicReference<>();
        ITyActiveManager manager = ActivatorFacade.INSTANCE.getActiveManager();
        // The builder sets mode QR, the uuid, the home and a time limit of 10; the manager is
        // started with it and stopped after the result.
        manager.startActive(new ActivatorBuilder2().setContext(RuntimeEnvironment.getApplication()).setMode(ActivatorMode.QR)
                .setUuid("u-qr2").setHomeId(homeId).setTimeout(10).setListener(new ITyDeviceActiveListener() {
                    public void onFind(String devId) { }
                    public void onBind(String devId) { }
                    public void onActiveSuccess(DeviceBean deviceBean) { result.set(deviceBean); }
                    public void onActiveError(TyDeviceActiveErrorBean errorBean) { result.set(errorBean.getErrCode()); }
                    public void onActiveLimited(TyDeviceActiveLimitBean limitBean) { result.set(limitBean); }
                }));
        // The cast fails with a ClassCastException if the listener stored an error code instead of
        // a DeviceBean.
        DeviceBean dev = (DeviceBean) await(result);
        manager.stopActive();
        // The cloud device record created by activation keeps the seeded uuid.
        assertEquals("u-qr2", CloudStandIn.state().get("devices", dev.getDevId()).getString("uuid"));
    }
}
