package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.HomeFamilyTestSupport.calls;
import static unnamed.HomeFamilyTestSupport.view;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.view.IExperienceInformView;
import com.tuya.smart.login.base.view.IExperienctExitView;
import com.tuya.smart.migration.activity.MigrationResultActivity;
import com.tuya.smart.migration.view.IMigrationLoadingView;
import com.tuya.smart.panel.base.view.IConfigRoomDevView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Guest mode (sign in as a guest, leave), placing a device in a room, following a gateway migration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuestRoomGatewayJobsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    private void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) HomeFamilyTestSupport.idle();
    }

    @Test
    public void guestSignsInThenLeaves() throws Exception {
        new ExperienceInformPresenter(activity, view(IExperienceInformView.class, calls())).submitRegister("44");
        until(() -> TuyaHomeSdk.getUserInstance().isLogin() && TuyaHomeSdk.getUserInstance().getUser().getUsername().startsWith("guest"));
        String guest = TuyaHomeSdk.getUserInstance().getUser().getUsername();
        assertNotNull(CloudStandIn.state().get("users", guest));

        new ExperienceExitPresenter(activity, view(IExperienctExitView.class, calls())).startExperience();
        until(() -> CloudStandIn.state().get("users", guest) == null);
        assertNull(CloudStandIn.state().get("users", guest));
        assertNull(CloudStandIn.state().user);
    }

    @Test
    public void deviceIsPlacedInARoom() throws Exception {
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0, 0, "Leeds").getLongValue("homeId");
        long roomId = CloudStandIn.state().addRoom(homeId, "Kitchen").getLongValue("roomId");
        CloudStandIn.state().addDevice(homeId, "dev1", "Lamp", "p1", Collections.<String, Object>singletonMap("1", true));

        new RoomDevPresenter(activity, view(IConfigRoomDevView.class, calls())).addDeviceToRoom(roomId, "dev1", "Kitchen");
        until(activity::isFinishing);
        assertEquals(roomId, CloudStandIn.state().get("devices", "dev1").getLongValue("roomId"));
        assertEquals("Kitchen", shadowOf(activity).getResultIntent().getStringExtra("intent_action_roomname"));
    }

    @Test
    public void finishedMigrationOpensTheResult() throws Exception {
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        Intent start = new Intent().putExtra("sourceGwId", "gwA").putExtra("targetGwId", "gwB");
        MigrationLoadingPresenter presenter = new MigrationLoadingPresenter(activity, view(IMigrationLoadingView.class, calls()), start);
        presenter.registerListener();
        until(() -> TuyaHomeSdk.getMqttChannelInstance().isConnected());

        JSONObject status = new JSONObject().fluentPut("transferStatus", "FINISH").fluentPut("sourceGwId", "gwA")
                .fluentPut("targetGwId", "gwB").fluentPut("targetGwName", "Hub 2").fluentPut("currentTimeMillis", 1700000000000L);
        CloudStandIn.state().channel.publish("gwB", 68, new JSONObject().fluentPut("data", status));
        until(activity::isFinishing);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(MigrationResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Hub 2", result.getStringExtra("targetGwName"));
        presenter.onDestroy();
        MigrationResultActivity screen = org.robolectric.Robolectric.buildActivity(MigrationResultActivity.class, result).setup().get();
        assertTrue(screen.getText().getText().toString().endsWith(" moved to Hub 2."));
    }
}
