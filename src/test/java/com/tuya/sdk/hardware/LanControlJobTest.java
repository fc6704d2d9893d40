package com.tuya.sdk.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.hardware.ILocalDpMessageRespListener;
import com.tuya.smart.interior.hardware.ITuyaHardware;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.stub.device.LanDeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ControlRequest;

/** LAN control: the SDK's hardware plugin sends a data point command to a device on the local network. */
@RunWith(RobolectricTestRunner.class)
public class LanControlJobTest {
    private static final String KEY = "0123456789abcdef";
    private LanDeviceStandIn device;
    private ITuyaHardware lan;

    @Before
    public void setUp() throws Exception {
        device = new LanDeviceStandIn("lan1", KEY, "3.3");
        System.setProperty("tuya.lan.port", String.valueOf(device.start()));
        TuyaHomeSdk.getBleManager();
        lan = PluginManager.service(ITuyaHardwarePlugin.class).getHardwareInstance();
        lan.startService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        lan.deleteDev("lan1");
        lan.stopService(RuntimeEnvironment.getApplication());
        device.stop();
    }

    private ControlRequest request(String devId) {
        ControlRequest request = new ControlRequest();
        request.setDevId(devId);
        request.setType(7);
        request.setDps("{\"1\":true}");
        request.setVersion("3.3");
        request.setLocalKey(KEY);
        return request;
    }

    @Test
    public void controlSwitchesDeviceAndReportsItsDps() throws Exception {
        HgwBean bean = new HgwBean();
        bean.setGwId("lan1");
        bean.setIp("127.0.0.1");
        bean.setVersion("3.3");
        lan.addHgw(bean);
        assertEquals("lan1", lan.queryDev().get(0).getGwId());
        final AtomicReference<String> reported = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(2);
        lan.setDevDpMessageListener(new ILocalDpMessageRespListener() {
            public String getLpv(String devId) { return "3.3"; }
            public String getLocalKey(String devId) { return KEY; }
            public boolean isDataUpdated(String devId, int function, int value) { return true; }
            public boolean isDataUpdated(String devId, int function) { return true; }
            public void onLocalDpReceivedSuccess(String devId, String dps, long t) { reported.set(dps); done.countDown(); }
            public void onLocalDpSubDeviceReceivedSuccess(String devId, String cid, int ctype, String dps, long t) { }
            public void onLocalDpZigbeeGroupReceivedSuccess(String devId, String mbid, String dps) { }
            public void onLocalDpReceivedError(String devId, String code, String error) { }
            public void onLocalDataReceived(String devId, int type, JSONObject data) { }
        });
        lan.control(request("lan1"), new IResultCallback() {
            public void onError(String code, String error) { }
            public void onSuccess() { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(device.getDps().getBooleanValue("1"));
        assertTrue(JSON.parseObject(reported.get()).getBooleanValue("1"));
    }

    @Test
    public void controlOfDeviceNotOnLanFails() {
        final AtomicReference<String> code = new AtomicReference<>();
        lan.control(request("absent"), new IResultCallback() {
            public void onError(String c, String error) { code.set(c); }
            public void onSuccess() { code.set("ok"); }
        });
        assertEquals("11001", code.get());
    }
}
