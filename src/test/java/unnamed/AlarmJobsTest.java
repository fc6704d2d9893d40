package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A device's alarm timers: listed from the cloud, switched off, deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlarmJobsTest {
    /**
     * Copy-on-write because the handler may append while reply iterates; each entry is a copy made
     * with Message.obtain, so it does not share the dispatched instance.
     */
    private final List<Message> replies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0, 0, "Leeds").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "lamp", "Lamp", "p1", null);
        // The actions field is a JSON string nested in the record rather than an object, and the
        // model must read the time 07:00 out of it.
        CloudStandIn.state().put("timers", "t1", new JSONObject().fluentPut("timerId", "t1").fluentPut("bizId", "lamp")
                .fluentPut("bizType", 0).fluentPut("loops", "0111110").fluentPut("status", 1).fluentPut("aliasName", "Wake")
                .fluentPut("actions", "{\"time\":\"07:00\",\"dps\":{\"1\":true}}"));
    }

    /**
     * Returns the first collected message with this what code and idles between scans, for up to
     * 500 rounds; after that it returns null, so a missing reply shows up as a
     * NullPointerException in the caller.
     */
    private Message reply(int what) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Message m : replies) {
                if (m.what == what) return m;
            }
            HomeFamilyTestSupport.idle();
        }
        return null;
    }

    @Test
    public void listSwitchOffAndDeleteTimer() throws Exception {
        AlarmModel2 model = new AlarmModel2(RuntimeEnvironment.getApplication(),
                new SafeHandler(msg -> replies.add(Message.obtain(msg))), "lamp");
        model.getAlarmList("lamp");
        // Reply 99 carries the timer list as parcelables in the message bundle under
        // key_refresh_data.
        ArrayList<AlarmTimerBean> timers = reply(99).getData().getParcelableArrayList("key_refresh_data");
        assertEquals(1, timers.size());
        assertEquals("07:00", timers.get(0).getTime());
        assertEquals("0111110", timers.get(0).getLoops());

        model.updateTimerStatus(timers.get(0), 0);
        // No reply message is awaited for the switch-off, so the loop polls the stored record
        // until its status reads 0.
        for (int i = 0; i < 500 && CloudStandIn.state().get("timers", "t1").getIntValue("status") != 0; i++) {
            HomeFamilyTestSupport.idle();
        }
        assertEquals(0, CloudStandIn.state().get("timers", "t1").getIntValue("status"));

        model.removeTimer(timers.get(0));
        assertEquals(timers.get(0), reply(97).obj);
        assertNull(CloudStandIn.state().get("timers", "t1"));
    }
}
