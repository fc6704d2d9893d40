/*
 * Creates an automation through SceneBusiness, then pins SceneApis.clock to a time of day and
 * publishes a false-then-true change on the plug's point 1. The action sets point 1 back to false,
 * so the point staying true means the scene did not run and false means it did. tearDown restores
 * the real clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.scenelib.SceneBusiness;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.manager.ScenePreConditionManager;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.cloud.SceneApis;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;

/**
 * Effective period in the cloud: an automation with a custom 21:15-23:40 period is not run at 12:00 when its device
 * condition comes to hold, and is run at 22:00.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectivePeriodCloudJobTest {

    @After
    public void tearDown() {
        // clock is static; left pinned it would freeze time for later tests in the same run.
        SceneApis.clock = System::currentTimeMillis;
    }

    @Test
    public void automationRunsOnlyInsideItsPeriod() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        JSONObject plug = CloudStandIn.state().addDevice(7, "plug1", "Plug", "p1", Collections.singletonMap("1", false));
        PreCondition period = ScenePreConditionManager.getInstance().getDefaultPreCondition();
        period.getExpr().setTimeInterval("custom");
        period.getExpr().setStart("21:15");
        period.getExpr().setEnd("23:40");
        SceneCondition on = new SceneCondition();
        on.setEntityType(1);
        on.setEntityId("plug1");
        on.setEntitySubIds("1");
        // Condition expression as operand, operator, value: point 1 equals true.
        on.setExpr(Collections.singletonList(Arrays.asList("$dp1", "==", true)));
        SceneTask off = new SceneTask();
        off.setEntityId("plug1");
        off.setActionExecutor("dpIssue");
        off.setExecutorProperty(Collections.singletonMap("1", false));
        SceneBean auto = new SceneBean();
        auto.setName("Auto off");
        auto.setEnabled(true);
        auto.setConditions(Collections.singletonList(on));
        auto.setActions(Collections.singletonList(off));
        auto.setPreConditions(Collections.singletonList(period));
        // Home 7 is the one the plug was added to; with no callback, the test waits on the scenes
        // table instead.
        new SceneBusiness().createScene(7, auto, null);
        PanelTestSupport.until(() -> !CloudStandIn.state().table("scenes").isEmpty());

        for (String time : new String[]{"12:00", "22:00"}) {
            // Today's date at the given time in the system zone, in epoch milliseconds; 22:00
            // falls inside 21:15-23:40, 12:00 does not.
            long at = LocalTime.parse(time).atDate(LocalDate.now()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            SceneApis.clock = () -> at;
            // Publishing false first makes the following true a change that can trigger the
            // condition, even when the previous round left the point true.
            CloudStandIn.state().publishDps("plug1", Collections.singletonMap("1", false));
            CloudStandIn.state().publishDps("plug1", Collections.singletonMap("1", true));
            // Expects true at 12:00 and false at 22:00, with the time as the failure message; it
            // is read without waiting, so the action's effect must already be stored when
            // publishDps returns.
            assertEquals(time, !"22:00".equals(time), plug.getJSONObject("dps").get("1"));
        }
    }
}
