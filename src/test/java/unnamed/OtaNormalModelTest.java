/*
 * Tests the firmware upgrade model against CloudStandIn. setUp seeds a user and a home with two
 * plugs: an online plug with one firmware kind, and an offline plug with none. It then logs in and
 * loads the home detail, so the SDK has both devices cached. Each test builds an OtaNormalModel
 * for one device id. The first waits for the parsed upgrade list; the second reads the status that
 * startOta hands the control model. The await helper drives the Robolectric main looper, because
 * the SDK callbacks are delivered through it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.panel.newota.view.IOTAView;
import com.tuya.smart.panel.newota.view.IUpdateInfoParse;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Firmware check: the upgrade model reads a device's firmware kinds from the cloud stand-in; an
 * upgrade of an offline device is refused with status 10.
 */
@RunWith(RobolectricTestRunner.class)
public class OtaNormalModelTest {

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        // reset after start clears the cloud tables an earlier test left behind, so every test
        // begins from the same seeded state.
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false));
        // plug2 gets no data points and is then marked offline through the returned record, which
        // the offline upgrade test relies on.
        CloudStandIn.state().addDevice(homeId, "plug2", "Plug 2", "p1", null).put("isOnline", false);
        // Only plug1 gets a firmware entry: one kind of type 0 offering 1.1.0 over the current
        // 1.0.0, with upgradeStatus 1 and fileSize 2048, the values the first test asserts.
        CloudStandIn.state().put("firmware", "plug1", JSONObject.parseObject("{\"kinds\":[{\"type\":0,"
                + "\"version\":\"1.1.0\",\"currentVersion\":\"1.0.0\",\"upgradeStatus\":1,\"fileSize\":2048}]}"));
        final AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            // The error code is stored too, so await ends on a failed login as well; the login
            // result itself is never checked.
            public void onError(String code, String error) { login.set(code); }
        });
        await(login);
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        // Loading the home detail puts both plugs into the SDK cache before any model is built
        // from a device id.
        await(detail);
    }

    @After
    public void tearDown() {
        // Stops the SDK device channel after each test so it does not run on into the next one.
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round, about five
     * seconds in all; it returns null when nothing was set, and a caller that uses the result then
     * fails with a null pointer.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    @Test
    public void firmwareCheckListsNewVersion() throws Exception {
        final AtomicReference<List<UpgradeInfoBean>> info = new AtomicReference<>();
        new OtaNormalModel(RuntimeEnvironment.getApplication(), "plug1").getOtaInfo(new IUpdateInfoParse() {
            public void onReceivedInfo(List<UpgradeInfoBean> list) { info.set(list); }
            public void onError(String code, String error) { }
        });
        // get(0) takes the single kind seeded in setUp.
        UpgradeInfoBean kind = await(info).get(0);
        assertEquals("1.1.0", kind.getVersion());
        assertEquals(1, kind.getUpgradeStatus());
        assertEquals(2048L, kind.getFileSize());
    }

    @Test
    public void upgradeOfOfflineDeviceReportsStatus10() {
        final AtomicReference<Integer> status = new AtomicReference<>();
        OtaNormalModel model = new OtaNormalModel(RuntimeEnvironment.getApplication(), "plug2");
        model.setControlModel(new IOTAView.IOTAControlModel() {
            public void onStatusChanged(int otaStatus, int otaType, String devId, Object arg) { status.set(otaStatus); }
        });
        // No looper idling follows, so the assertion needs the status 10 callback to have fired
        // before startOta returned; otherwise status is still null.
        model.startOta();
        assertEquals(Integer.valueOf(10), status.get());
    }
}
