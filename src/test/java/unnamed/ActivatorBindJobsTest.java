/*
 * Binds devices that reach the cloud by themselves (NB, GPRS, QR uuid, camera) through the
 * activator use cases, and also covers scan-code parsing, product search and pairing-failure
 * feedback. setUp resets the cloud, adds an account and a home, logs in and keeps homeId. waiting
 * seeds a device record under "unboundDevices". run starts a use case with the home, a timeout of
 * 5 and a listener that stores the first outcome, then waits and stops the use case. Outcomes are
 * a DeviceBean, an error code string or a limit bean, so each test casts or compares the stored
 * Object accordingly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.activator.feedback.api.bean.FeedbackParam;
import com.tuya.smart.activator.feedback.api.call.ResultCall;
import com.tuya.smart.deviceconfig.search.bean.PageDevicesBean;
import com.tuya.smart.deviceconfig.search.interactors.DevicesRepository;
import com.tuya.smart.scan.bean.ScanBean;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.activator.core.usecase.contract.IDeviceActiveUseCase;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.deviceconfig.data.callback.IDataCallBack;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.device.QrCameraStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Devices that are online by themselves (NB-IoT, GPRS, a device whose QR code gives its uuid)
 * bound to the home through the pairing use cases, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivatorBindJobsTest {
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
        // The callback stores either the User or an error code, so this passes only on a real
        // login.
        assertTrue(await(login) instanceof User);
    }

    /**
     * Each round runs main-looper tasks due within 10 ms and also sleeps 10 ms so work on other
     * threads can progress. After 1000 rounds (about 10 seconds) it returns whatever is set,
     * possibly null.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return ref.get();
    }

    /**
     * The record is keyed by uuid, named "Meter" with product p9, and carries the one field the
     * activator under test looks the device up by, such as hid or devId.
     */
    private static void waiting(String uuid, String field, String value) {
        JSONObject dev = new JSONObject();
        dev.put("uuid", uuid);
        dev.put("name", "Meter");
        dev.put("productId", "p9");
        dev.put(field, value);
        CloudStandIn.state().put("unboundDevices", uuid, dev);
    }

    /**
     * The builder's context, home, timeout and listener are set here, so tests only supply the
     * mode and the lookup value.
     */
    private Object run(IDeviceActiveUseCase useCase, ActivatorBuilder2 builder) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        useCase.startActive(builder.setContext(RuntimeEnvironment.getApplication()).setHomeId(homeId).setTimeout(5)
                .setListener(new ITyDeviceActiveListener() {
                    public void onFind(String devId) { }
                    public void onBind(String devId) { }
                    public void onActiveSuccess(DeviceBean deviceBean) { result.set(deviceBean); }
                    public void onActiveError(TyDeviceActiveErrorBean errorBean) { result.set(errorBean.getErrCode()); }
                    public void onActiveLimited(TyDeviceActiveLimitBean limitBean) { result.set(limitBean); }
                }));
        Object answer = await(result);
        // The use case is stopped even when await timed out, so a pending activation does not
        // outlive the test.
        useCase.stopActive();
        return answer;
    }

    @Test
    public void nbDeviceBindsByHid() throws Exception {
        waiting("u-nb", "hid", "hid-42");
        Object dev = run(new NbActivator(), new ActivatorBuilder2().setMode(ActivatorMode.NB).setApiName("hid-42"));
        assertEquals("Meter", ((DeviceBean) dev).getName());
        // The cloud's device record belongs to the home created in setUp.
        assertEquals(homeId, CloudStandIn.state().get("devices", ((DeviceBean) dev).getDevId()).getLongValue("homeId"));
    }

    @Test
    public void nbUnknownHidIsReported() throws Exception {
        // No device is waiting under the hid "nope", so the listener receives the DEVICE_NOT_EXIST
        // error code instead of a device.
        assertEquals("DEVICE_NOT_EXIST", run(new NbActivator(), new ActivatorBuilder2().setApiName("nope")));
    }

    @Test
    public void timeZoneOfNbAndGprsBindsIsTheZonesOffset() {
        // The default zone is process-wide, so it is saved here and restored in finally for the
        // other tests.
        java.util.TimeZone before = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // Asia/Kolkata is five and a half hours ahead of UTC, so the offset reads "+05:30".
            assertEquals("+05:30", TimeZoneOffsetHelper.INSTANCE.getTimeZoneOffset());
        } finally {
            java.util.TimeZone.setDefault(before);
        }
    }

    @Test
    public void gprsDeviceBindsByDevId() throws Exception {
        waiting("u-gprs", "devId", "gprs1");
        Object dev = run(new GprsActivator(), new ActivatorBuilder2().setMode(ActivatorMode.GPRS).setDevId("gprs1"));
        assertEquals("gprs1", ((DeviceBean) dev).getDevId());
        // Binding removes the device from the unbound records.
        assertNull(CloudStandIn.state().get("unboundDevices", "u-gprs"));
    }

    @Test
    public void qrCodeUuidActivates() throws Exception {
        waiting("u-qr", "productId", "p9");
        Object dev = run(new QrActivatorTask(), new ActivatorBuilder2().setMode(ActivatorMode.QR).setUuid("u-qr"));
        assertEquals("u-qr", CloudStandIn.state().get("devices", ((DeviceBean) dev).getDevId()).getString("uuid"));
        // The bound device also appears in the SDK's local device data with its cloud name.
        assertEquals("Meter", TuyaHomeSdk.getDataInstance().getDeviceBean(((DeviceBean) dev).getDevId()).getName());
    }

    @Test
    public void qrCodeWithoutUuidIsInvalid() throws Exception {
        // Without a uuid the QR task reports INVALID_PARAMETER through the listener.
        assertEquals(ActivatorErrorCode.INVALID_PARAMETER.getErrorCode(),
                run(new QrActivatorTask(), new ActivatorBuilder2().setMode(ActivatorMode.QR)));
    }

    /**
     * Collects the first message the scan model sends to its handler and returns it once await
     * sees it.
     */
    private Message scan(String code) throws Exception {
        final AtomicReference<Message> got = new AtomicReference<>();
        new ScanModel(RuntimeEnvironment.getApplication(), new SafeHandler(msg -> {
            // The handler copies the message, since Android recycles a Message after it has been
            // handled.
            got.set(Message.obtain(msg));
            return true;
        })).parseScanCode(code);
        return await(got);
    }

    @Test
    public void scannedNbCodeGivesBindAction() throws Exception {
        JSONObject action = new JSONObject();
        action.put("actionName", "device_net_conn_bind_nb");
        action.put("actionData", new JSONObject());
        // The cloud maps this exact scanned text to a bind action.
        CloudStandIn.state().put("qrcodes", "nb://hid-7", action);
        Message msg = scan("nb://hid-7");
        // A known code comes back as message 5, with a Result whose ScanBean carries the action
        // name.
        assertEquals(5, msg.what);
        assertEquals("device_net_conn_bind_nb", ((Result<ScanBean>) msg.obj).obj.getActionName());
    }

    @Test
    public void unknownCodeFallsBackToRawCode() throws Exception {
        Message msg = scan("hello");
        // A code the cloud does not know comes back as message 6, with the raw text as the result.
        assertEquals(6, msg.what);
        assertEquals("hello", ((Result<?>) msg.obj).obj);
    }

    private static void product(String pid, String name) {
        JSONObject p = new JSONObject();
        p.put("name", name);
        // The icon URL is built from the product id.
        p.put("icon", "https://example.com/" + pid + ".png");
        CloudStandIn.state().put("products", pid, p);
    }

    @Test
    public void keywordSearchFindsProducts() throws Exception {
        product("p1", "Smart Plug");
        product("p2", "Plug Mini");
        product("p3", "Bulb");
        final AtomicReference<Object> got = new AtomicReference<>();
        // "plug" matches "Smart Plug" and "Plug Mini" but not "Bulb", so there are two matches in
        // all. With the page arguments 1 and 1, the page holds only one of them.
        new DeviceListRepository().searchDevices("plug", 1, 1, new DevicesRepository.GetDevicesListCallback() {
            public void onDevicesLoaded(PageDevicesBean page) { got.set(page); }
            public void onDataNotAvailable() { got.set("failed"); }
        });
        PageDevicesBean page = (PageDevicesBean) await(got);
        assertEquals(2, page.getTotalCount());
        assertEquals(1, page.getDatas().size());
    }

    @Test
    public void cameraReadsQrCodeThenActivates() throws Exception {
        final AtomicReference<String> token = new AtomicReference<>();
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            public void onSuccess(String t) { token.set(t); }
            public void onFailure(String code, String msg) { token.set(code); }
        });
        final AtomicReference<Object> content = new AtomicReference<>();
        // The QR content is built from the Wi-Fi name, its password and the pairing token fetched
        // above.
        new CameraQrCodeModel().createQrCode("home-wifi", "pw123", await(token), new IDataCallBack() {
            public void onSuccess(Object result) { content.set(result); }
            public void onError(String code, String msg) { content.set(code); }
        });
        // Renders the content as a 120-pixel bitmap; only its width is checked.
        Bitmap code = QrCodeUtils.createQrCodeBitmap((String) content.get(), 120);
        assertEquals(120, code.getWidth());

        final AtomicReference<Object> result = new AtomicReference<>();
        CameraActivator camera = new CameraActivator();
        // The activator is started before the camera scans, so it is already waiting when the
        // device comes online.
        camera.startActive(new ActivatorBuilder2().setContext(RuntimeEnvironment.getApplication()).setSsid("home-wifi")
                .setPassword("pw123").setToken(token.get()).setTimeout(10).setListener(new ITyDeviceActiveListener() {
                    public void onFind(String devId) { }
                    public void onBind(String devId) { }
                    public void onActiveSuccess(DeviceBean deviceBean) { result.set(deviceBean); }
                    public void onActiveError(TyDeviceActiveErrorBean errorBean) { result.set(errorBean.getErrCode()); }
                    public void onActiveLimited(TyDeviceActiveLimitBean limitBean) { result.set(limitBean); }
                }));
        // The camera scans the same content and returns true once it has read it.
        assertTrue(new QrCameraStandIn("u-cam", "pc", "Camera", "home-wifi", "pw123").scan((String) content.get()));
        DeviceBean dev = (DeviceBean) await(result);
        camera.stopActive();
        assertEquals("u-cam", CloudStandIn.state().get("devices", dev.getDevId()).getString("uuid"));
        // The activated camera is stored with its uuid under the home the token was fetched for.
        assertEquals(homeId, CloudStandIn.state().get("devices", dev.getDevId()).getLongValue("homeId"));
    }

    @Test
    public void pairingFailureIsReported() throws Exception {
        FeedbackParam param = new FeedbackParam();
        param.setFailureType("Device not found");
        // Only the second check item is true, so only "Wrong password" from the content array is
        // expected in the stored text.
        param.setCheckItems(new boolean[]{false, true});
        param.setCheckContentArray(new String[]{"Router too far", "Wrong password"});
        param.setConfigWay(1);
        param.setInputContent("light never blinked");
        final AtomicReference<String> id = new AtomicReference<>();
        FeedbackManager.INSTANCE.submitFeedback(param, new ResultCall<String>() {
            public void onSuccess(String result) { id.set(result); }
            // A failure stores "error:" plus the code, so a failed submission would look up
            // feedback under that string.
            public void onFailure(String msg, String code) { id.set("error:" + code); }
        });
        JSONObject stored = CloudStandIn.state().get("feedback", await(id));
        // The stored content joins the failure type, the chosen check item and the typed text, and
        // ends with "[EZ]" for configWay 1.
        assertEquals("Device not found: Wrong password, light never blinked [EZ]", stored.getString("content"));
    }
}
