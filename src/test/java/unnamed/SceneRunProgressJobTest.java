/*
 * The first test sets up CloudStandIn with a user, a home, device plug1 and scene m1, whose one
 * action sets data point "1" of plug1 to true. It logs in and loads the home's detail through
 * TuyaHomeSdk, then opens MatrixSceneExecuteActivity with the scene as JSON. Once plug1's MQTT
 * channel is connected, it runs m1 in the cloud and waits for the row to gain a check mark. The
 * second test builds SceneExecuteModel directly and checks how delay actions split into rows,
 * delay lengths and the actions they hold back. tearDown stops the device channel so it does not
 * outlive a test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.scene.base.bean.SceneTaskWrapper;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.main.activity.MatrixSceneExecuteActivity;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Run progress of a tap-to-run scene, on the page the run opens: each action is a row; when the scene runs in the cloud and
 * the device reports, its row turns done.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneRunProgressJobTest {

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    @Test
    public void rowTurnsDoneWhenDeviceReports() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // The third argument is the same value later passed as loginWithEmail's first argument.
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // plug1 starts with data point "1" false, so running m1 is a real change the device
        // reports.
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false));
        JSONArray actions = new JSONArray();
        actions.add(new JSONObject().fluentPut("entityId", "plug1").fluentPut("actionExecutor", "dpIssue")
                .fluentPut("executorProperty", new JSONObject().fluentPut("1", true)));
        CloudStandIn.state().put("scenes", "m1", new JSONObject().fluentPut("id", "m1").fluentPut("name", "Movie")
                .fluentPut("actions", actions));

        AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        // On failure the reference holds the error code string, so the instanceof check fails
        // instead of the wait hanging.
        assertTrue(await(login) instanceof User);
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        // The home detail's result is not asserted; the test only waits up to about 5 s for it to
        // arrive.
        await(detail);

        SceneBean bean = new SceneBean();
        bean.setId("m1");
        bean.setName("Movie");
        SceneTask task = new SceneTask();
        task.setEntityId("plug1");
        task.setEntityName("Plug");
        task.setActionExecutor("dpIssue");
        bean.setActions(Collections.singletonList(task));
        // The page reads its scene from this extra as a fastjson-serialised SmartSceneBean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatrixSceneExecuteActivity.class)
                .putExtra("extra_execute_scene", JSONObject.toJSONString(new SmartSceneBean(bean)));
        ListView rows = (ListView) ((ViewGroup) Robolectric.buildActivity(MatrixSceneExecuteActivity.class, intent)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, rows.getCount());
        assertFalse(((String) rows.getItemAtPosition(0)).startsWith("\u2713"));

        // Waits up to about 3 s for plug1's MQTT link so the device report caused by the run can
        // reach the page.
        for (int i = 0; i < 300 && !TuyaHomeSdk.newDeviceInstance("plug1").isMqttConnect(); i++) Thread.sleep(10);
        AtomicReference<String> run = new AtomicReference<>();
        TuyaHomeSdk.newSceneInstance("m1").executeScene(new IResultCallback() {
            public void onError(String code, String error) { run.set(code); }
            public void onSuccess() { run.set("ok"); }
        });
        assertEquals("ok", await(run));
        // Up to 500 rounds of draining the main looper, about 5 s, for the report to mark the row
        // done.
        for (int i = 0; i < 500 && !((String) rows.getItemAtPosition(0)).startsWith("\u2713"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("\u2713 Plug", rows.getItemAtPosition(0));
    }

    /**
     * keyValues alternate key and value, all strings; for example "minutes", "1", "seconds", "30"
     * gives {minutes=1, seconds=30}. An odd count makes the last key read past the array.
     */
    private static SceneTask task(String executor, String entityId, String... keyValues) {
        SceneTask task = new SceneTask();
        task.setEntityId(entityId);
        task.setEntityName(entityId);
        task.setActionExecutor(executor);
        HashMap<String, Object> property = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) property.put(keyValues[i], keyValues[i + 1]);
        task.setExecutorProperty(property);
        return task;
    }

    @Test
    public void delayHoldsBackOnlyTheNextAction() {
        SceneBean bean = new SceneBean();
        bean.setId("m2");
        bean.setName("Night");
        // 1 min 30 s, then two actions; a delay given in seconds only, then a third action
        bean.setActions(Arrays.asList(task("delay", "delay", "minutes", "1", "seconds", "30"),
                task("dpIssue", "plug1", "1", "true"), task("dpIssue", "plug2", "1", "true"),
                task("delay", "delay", "seconds", "5"), task("dpIssue", "plug3", "1", "true")));
        SceneExecuteModel model = new SceneExecuteModel(RuntimeEnvironment.getApplication(), new SafeHandler(msg -> true),
                new SmartSceneBean(bean));

        // Five actions, two of them delays, leave three action rows; delays do not become rows.
        assertEquals(3, model.getTaskWrappers().size());
        // 1 minute 30 seconds gives 60 + 30 = 90, and a seconds-only delay of 5 gives 5.
        assertEquals(Arrays.asList(90, 5), model.getDelayTimes());
        StringBuilder delayed = new StringBuilder();
        for (SceneTaskWrapper wrapper : model.getDelayTasks()) delayed.append(wrapper.getEntityId()).append(' ');
        // Only the action right after each delay is held back: plug1 after the first and plug3
        // after the second. plug2 follows plug1 with no delay, so it is not listed.
        assertEquals("plug1 plug3 ", delayed.toString());
    }
}
