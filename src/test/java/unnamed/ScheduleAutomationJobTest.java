package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.scenelib.SceneBusiness;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.activity.ConditionTimerActivity;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.cloud.SceneApis;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Schedule automation: the timer page's condition, saved to the cloud, runs its action (typed by the device's
 * schema) when the cloud's clock reaches its time, not before.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAutomationJobTest {

    @After
    public void tearDown() {
        // Without this, every later test would run its scenes against the frozen lambda clock set
        // below.
        SceneApis.clock = System::currentTimeMillis;
    }

    /**
     * Polls up to 200 rounds of idle plus a 20 ms sleep, about four seconds in all. It returns
     * quietly when the condition never holds, leaving the assertions after it to report the
     * failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !unnamed.Waits.met(done); i++) {
            HomeFamilyTestSupport.idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void timerConditionRunsAtItsTime() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // The plug's schema marks point "1" as bool, which is how the action's string "true" ends
        // up as Boolean true in the assertion at the end.
        JSONObject plug = CloudStandIn.state().addDevice(7, "plug1", "Plug", "p1", Collections.singletonMap("1", false));
        plug.put("schema", "[{\"id\":\"1\",\"schemaType\":\"bool\"}]");
        SmartSceneBean editing = new SmartSceneBean();
        // The page appends its condition to this list, so it must be a mutable list and not left
        // null.
        editing.setConditions(new ArrayList<>());
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        ConditionTimerActivity page = Robolectric.buildActivity(ConditionTimerActivity.class,
                new Intent().putExtra("extra_condition_temp_id", -1)).setup().get();
        // Fields 0 and 1 get hour 8 and minute 0, and child 3 is clicked to take the condition
        // into the bean being edited.
        LinearLayout content = SceneEditorTestSupport.content(page);
        ((EditText) content.getChildAt(0)).setText("8");
        ((EditText) content.getChildAt(1)).setText("0");
        content.getChildAt(3).performClick();
        SceneCondition timer = editing.getConditions().get(0);
        // The first entry of the condition's expression is a map whose "date" is in yyyyMMdd form.
        String date = (String) ((Map<?, ?>) timer.getExpr().get(0)).get("date");
        // Joining that date with " 08:00" and parsing it in the JVM's default zone gives the
        // instant the automation should fire, in epoch milliseconds.
        long eight = new SimpleDateFormat("yyyyMMdd HH:mm").parse(date + " 08:00").getTime();

        SceneApis.clock = () -> eight - 1000;
        SceneBean auto = new SceneBean();
        auto.setName("Morning on");
        auto.setEnabled(true);
        auto.setMatchType(1);
        auto.setConditions(Collections.singletonList(timer));
        SceneTask on = new SceneTask();
        on.setEntityId("plug1");
        on.setActionExecutor("dpIssue");
        on.setExecutorProperty(Collections.singletonMap("1", "true")); // a bool point's choice, as the action page sends it
        auto.setActions(Collections.singletonList(on));
        // Home 7 is the same home the plug was added to; no callback is passed, so the wait below
        // watches the cloud's scene table instead.
        new SceneBusiness().createScene(7, auto, null);
        waitFor(() -> !CloudStandIn.state().table("scenes").isEmpty());
        // The fixed half-second pause gives an early run time to happen; the point still being
        // false shows it did not.
        Thread.sleep(500);
        assertEquals(false, plug.getJSONObject("dps").get("1"));

        // Moving the clock past 08:00 lets the cloud run the rule, which writes a scene log.
        SceneApis.clock = () -> eight + 1000;
        waitFor(() -> !CloudStandIn.state().table("sceneLogs").isEmpty());
        assertEquals(true, plug.getJSONObject("dps").get("1"));
        assertEquals("Morning on", CloudStandIn.state().table("sceneLogs").values().iterator().next().getString("ruleName"));
        // Taking the condition also closed the timer page.
        assertTrue(page.isFinishing());
    }
}
