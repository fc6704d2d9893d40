package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.activator.core.usecase.contract.IDeviceActiveUseCase;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.device.WifiDeviceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramSocket;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Getting a pairing token (ActivatorTokenModel) and pairing a Wi-Fi device in EZ and AP mode
 * through the pairing use cases and the SDK's activators, against the cloud and Wi-Fi device stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivatorJobsTest {
    /**
     * Id of the seeded home; the pairing tests expect new cloud device records to carry it.
     */
    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        final AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        assertTrue(await(login) instanceof User);
        // The family service is looked up by its class name.
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        final AtomicReference<Object> detail = new AtomicReference<>();
        // The observer only records the HomeBean it receives. It is registered before the switch
        // to the seeded home below.
        family.a(new com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver() {
            public void a(com.tuya.smart.home.sdk.bean.HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        // the home's details load in the background: wait, so no answer reaches the next test's start
        assertTrue(await(detail) != null);
    }

    /**
     * Polls up to 1000 rounds of 10 ms looper time plus a 10 ms sleep, about 10 s, and returns
     * null if nothing arrived.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return ref.get();
    }

    private String token() throws InterruptedException {
        final AtomicReference<String> token = new AtomicReference<>();
        // Both callbacks return null because they are value-returning function types. An error
        // stores "error:" plus the code, which fails the 14-character length check.
        new ActivatorTokenModel(RuntimeEnvironment.getApplication()).fetchToken(t -> { token.set(t); return null; },
                (code, msg) -> { token.set("error:" + code); return null; });
        return await(token);
    }

    @Test
    public void tokenForCurrentHome() throws Exception {
        String token = token();
        // region + 8-character token + secret
        assertEquals(14, token.length());
        // Characters 2 to 10 are the 8-character token, so the region takes 2 characters and the
        // secret 4: 2 + 8 + 4 = 14.
        assertTrue(CloudStandIn.state().table("activatorTokens").containsKey(token.substring(2, 10)));
    }

    private DeviceBean pair(ActivatorMode mode, String property, String password) throws Exception {
        String token = token();
        int port;
        try (DatagramSocket free = new DatagramSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("tuya." + property + ".host", "127.0.0.1");
        System.setProperty("tuya." + property + ".port", String.valueOf(port));
        final AtomicReference<Object> result = new AtomicReference<>();
        try (WifiDeviceStandIn device = new WifiDeviceStandIn(port, "uuid-" + property, "p1", "Plug", "home-wifi", "pw123")) {
            // AP mode uses the AP use case; every other mode falls back to the EZ use case.
            IDeviceActiveUseCase useCase = mode == ActivatorMode.AP ? new ApActivatorUseCase() : new EzActivatorUseCase();
            useCase.startActive(new ActivatorBuilder2().setContext(RuntimeEnvironment.getApplication()).setMode(mode)
                    .setSsid("home-wifi").setPassword(password).setToken(token).setTimeout(5)
                    .setListener(new ITyDeviceActiveListener() {
                        public void onFind(String devId) { }
                        public void onBind(String devId) { }
                        public void onActiveSuccess(DeviceBean deviceBean) { result.set(deviceBean); }
                        public void onActiveError(TyDeviceActiveErrorBean errorBean) { result.set(errorBean.getErrCode()); }
                        public void onActiveLimited(TyDeviceActiveLimitBean limitBean) { result.set(limitBean); }
                    }));
            // await can wait about 10 s, longer than the pairing time limit of 5, so a time-out
            // error reaches the listener before await gives up.
            Object answer = await(result);
            useCase.stopActive();
            // An error code, a limit bean or a null result all come back as null.
            return answer instanceof DeviceBean ? (DeviceBean) answer : null;
        }
    }

    @Test
    public void ezPairingAddsDeviceToHome() throws Exception {
        DeviceBean dev = pair(ActivatorMode.EZ, "ez", "pw123");
        assertNotNull(dev);
        JSONObject record = CloudStandIn.state().get("devices", dev.getDevId());
        // The cloud record belongs to the seeded home.
        assertEquals(homeId, record.getLongValue("homeId"));
        assertEquals("uuid-ez", dev.getUuid());
        assertEquals("Plug", TuyaHomeSdk.getDataInstance().getDeviceBean(dev.getDevId()).getName());
    }

    @Test
    public void apPairingAddsDeviceToHome() throws Exception {
        DeviceBean dev = pair(ActivatorMode.AP, "ap", "pw123");
        assertNotNull(dev);
        assertEquals(homeId, CloudStandIn.state().get("devices", dev.getDevId()).getLongValue("homeId"));
    }

    @Test
    public void wrongPasswordTimesOut() throws Exception {
        // The device cannot join the router, so nothing activates before the time limit.
        assertEquals(null, pair(ActivatorMode.EZ, "ez", "wrong"));
        // A failed pairing leaves no device record in the cloud.
        assertTrue(CloudStandIn.state().table("devices").isEmpty());
    }

    @Test
    public void ezWithoutTokenIsInvalidParameter() throws Exception {
        final AtomicReference<TyDeviceActiveErrorBean> error = new AtomicReference<>();
        // The builder has no token. The error is read without await, so it must be delivered
        // synchronously within startActive.
        new EzActivatorUseCase().startActive(new ActivatorBuilder2().setContext(RuntimeEnvironment.getApplication())
                .setMode(ActivatorMode.EZ).setSsid("home-wifi").setListener(new ITyDeviceActiveListener() {
                    public void onFind(String devId) { }
                    public void onBind(String devId) { }
                    public void onActiveSuccess(DeviceBean deviceBean) { }
                    public void onActiveError(TyDeviceActiveErrorBean errorBean) { error.set(errorBean); }
                    public void onActiveLimited(TyDeviceActiveLimitBean limitBean) { }
                }));
        assertEquals(ActivatorErrorCode.INVALID_PARAMETER.getErrorCode(), error.get().getErrCode());
        // The error bean also reports the mode that failed.
        assertEquals(ActivatorMode.EZ, error.get().getMode());
    }
}
