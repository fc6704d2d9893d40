/*
 * Checks that switching the current family starts and then releases the blue mesh client. A user
 * with two homes, the first holding a mesh and one node device, logs in through the user SDK. The
 * family service is then switched to each home in turn while the test reads the client's status.
 * Moving to the home with the mesh must reach CONNECTING within the polling limit. Moving to the
 * other home must leave the client DISCONNECTED at once, with no idling in between.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job: restart the mesh on a home change. The app's start ties MeshGlobalManager to the family
 * service: the home's details start its mesh client, moving to another home releases it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshGlobalManagerTest {
    /**
     * Splits the wait into ms / 10 steps of 10 ms, both of looper time and of real time; a value
     * below 10 does nothing, and an interrupt ends the wait early.
     */
    private static void idle(long ms) {
        for (int i = 0; i < ms / 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try { Thread.sleep(10); } catch (InterruptedException e) { return; }
        }
    }

    @Test
    public void homeChangeStartsThenReleasesTheMesh() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        long otherId = CloudStandIn.state().addHome("Barn", 0.1, 51.5, "London").getLongValue("homeId");
        JSONObject mesh = JSONObject.parseObject("{\"meshId\":\"mesh9\",\"meshType\":\"blue\",\"name\":\"mesh\","
                + "\"code\":\"hm000009\",\"localKey\":\"0123456789abcdef\"}");
        mesh.put("homeId", homeId);
        CloudStandIn.state().put("meshes", "mesh9", mesh);
        CloudStandIn.state().addDevice(homeId, "bulb7", "Bulb", "meshbulb", Collections.<String, Object>singletonMap("1", false))
                .fluentPut("meshId", "mesh9").put("nodeId", "07");
        AtomicReference<Object> step = new AtomicReference<>();
        // The callback stores either the User or the error code, so await ends on failure too, and
        // a failed login only shows up in the status checks below.
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { step.set(user); }
            public void onError(String code, String error) { step.set(code); }
        });
        HomeFamilyTestSupport.await(step);
        // Bluetooth permissions are granted after login and before the family switch that starts
        // the mesh client.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH",
                "android.permission.BLUETOOTH_ADMIN");

        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        family.shiftCurrentFamily(homeId, "Flat");
        // Polls for up to 100 rounds of 100 ms.
        for (int i = 0; i < 100 && TuyaHomeSdk.getTuyaBlueMeshClient().getStatus() != MeshClientStatusEnum.CONNECTING; i++) {
            idle(100);
        }
        assertEquals(MeshClientStatusEnum.CONNECTING, TuyaHomeSdk.getTuyaBlueMeshClient().getStatus());

        family.shiftCurrentFamily(otherId, "Barn");
        // Read right after the switch with no idling, so the release must happen inside
        // shiftCurrentFamily itself.
        assertEquals(MeshClientStatusEnum.DISCONNECTED, TuyaHomeSdk.getTuyaBlueMeshClient().getStatus());
    }
}
