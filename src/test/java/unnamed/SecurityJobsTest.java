package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.HomeFamilyTestSupport.await;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.homearmed.data.bean.CoverBean;
import com.tuya.smart.homearmed.data.bean.Resource;
import com.tuya.smart.homearmed.data.bean.Status;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.homearmed.protection.listener.ITuyaCallEmergencyListener;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean;
import com.tuya.smart.optimus.security.base.api.bean.armed.ArmModeStatus;
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Home security through the security SDK the screens use: a contact deleted twice gets the cloud's
 * error, arming sends an ignore-device query over the device channel, and only cameras that have a
 * cover get one. The screens' jobs: SecurityHomeInfoJobTest, SecurityTabJobTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {
    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("sec@example.com", "secret");
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
    }

    /**
     * Success stores the result and failure stores the error code, so one equality check tells
     * which happened and with what.
     */
    private static <T> ITuyaResultCallback<T> into(final AtomicReference<Object> ref) {
        return new ITuyaResultCallback<T>() {
            public void onSuccess(T result) { ref.set(result); }
            public void onError(String code, String message) { ref.set(code); }
        };
    }

    @Test
    public void contactAddedIsListedThenDeleted() throws Exception {
        AtomicReference<Object> added = new AtomicReference<>();
        // The type argument is given explicitly because the generic into cannot infer it from the
        // reference.
        SecuritySdk.getInstance().getEmergencySdk(homeId).addContact("Ann", "5550100", null, "GB", 1, SecurityJobsTest.<EmergencyContactBean>into(added));
        // If the add failed, the reference holds a code string and the cast throws before any
        // assertion runs.
        int id = ((EmergencyContactBean) await(added)).getId();
        EmergencyRepository repository = new EmergencyRepository();
        // The list's first entry is the only contact this home has.
        EmergencyContactBean contact = answer(repository.getEmergencyContacts(homeId)).getData().get(0);
        assertEquals("Ann", contact.getFirstName());
        assertEquals("5550100", contact.getPhone());
        ArrayList<Integer> ids = new ArrayList<>(Collections.singletonList(id));
        assertEquals(true, answer(repository.removeEmergencyContacts(homeId, ids)).getData());
        // The same id removed again: the first removal answered true, this one must end in ERROR.
        Resource<Boolean> again = answer(repository.removeEmergencyContacts(homeId, ids));
        assertEquals(Status.ERROR, again.getStatus());
        assertEquals("CONTACT_NOT_EXIST", again.getCode());
    }

    @Test
    public void armingSendsTheModeToTheGateway() throws Exception {
        AtomicReference<Object> armed = new AtomicReference<>();
        // No gateway device was added for gw1, yet the publish is expected to succeed.
        new MqttRepository().publishArmMode(homeId, "gw1", ArmModeStatus.AWAY, SecurityJobsTest.<Boolean>into(armed));
        assertEquals(true, await(armed));
        // The first command stored in the cloud for gw1 carries the protocol number and the mode
        // with its query type.
        JSONObject sent = CloudStandIn.state().where("deviceCommands", "devId", "gw1").get(0);
        assertEquals(701, sent.getIntValue("protocol"));
        assertEquals("away", sent.getJSONObject("data").getString("value"));
        assertEquals("IGNORE_DEVICE_QUERY", sent.getJSONObject("data").getString("type"));
    }

    /**
     * The observer is never removed, and LOADING values are skipped. done therefore ends up
     * holding the latest SUCCESS or ERROR, and await hands back the first one it sees.
     */
    private static <T> Resource<T> answer(LiveData<Resource<T>> data) throws InterruptedException {
        final AtomicReference<Resource<T>> done = new AtomicReference<>();
        data.observeForever(r -> {
            if (r.getStatus() != Status.LOADING) {
                done.set(r);
            }
        });
        return await(done);
    }

    @Test
    public void coversOnlyForCamerasThatHaveOne() throws Exception {
        // Only cam1 has a cover, so asking for cam1 and cam2 must yield one cover.
        CloudStandIn.state().put("cameraCovers", "cam1", new JSONObject());
        CoverRepository covers = new CoverRepository();
        Resource<ArrayList<CoverBean>> found = answer(covers.getCovers(homeId, new ArrayList<>(java.util.Arrays.asList("cam1", "cam2"))));
        assertEquals(Status.SUCCESS, found.getStatus());
        assertEquals(1, found.getData().size());
        // An empty id list answers with an empty list rather than an error.
        assertEquals(0, answer(covers.getCovers(homeId, new ArrayList<String>())).getData().size());
    }
}
