package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tuya.smart.home.sdk.bean.scene.SceneIdBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.edit.view.ISceneZigbeeView;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Zigbee gateway scene: the actions go to their gateways as a local scene; a gateway the cloud
 * does not know refuses, and the result page lists what was stored and what failed.
 */
@RunWith(RobolectricTestRunner.class)
public class ZigbeeLocalSceneJobTest {

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        long home = CloudStandIn.state().addHome("Home", 120.1, 30.2, "Hangzhou").getLongValue("id");
        CloudStandIn.state().addDevice(home, "gw1", "Gateway", "p1", new HashMap<>());
    }

    private static SceneTask task(String entityId, String gwId) {
        SceneTask task = new SceneTask();
        task.setEntityId(entityId);
        task.setActionExecutor("dpIssue");
        task.setExecutorProperty(Collections.<String, Object>singletonMap("1", true));
        SceneIdBean ids = new SceneIdBean();
        ids.setGwId(gwId);
        ids.setGid("g1");
        ids.setSid("5");
        task.setSceneId(ids);
        return task;
    }

    @Test
    public void configureAndShowResults() throws Exception {
        SceneTask lamp = task("lamp", "gw1"), fan = task("fan", "gwX");
        ZigBeeLocalSceneHolder.createLocalScene(Arrays.asList(lamp, fan), new ArrayList<SceneTask>());
        AtomicReference<Object[]> got = new AtomicReference<>();
        ZigBeeLocalSceneHolder.getLocalScene().startConfigLocalScene((done, codes) -> got.set(new Object[]{done, codes}));
        for (int i = 0; i < 500 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<SceneTask> done = (List<SceneTask>) got.get()[0];
        Map<String, Integer> codes = (Map<String, Integer>) got.get()[1];
        assertEquals(Collections.singletonList(lamp), done);
        assertTrue(codes.containsKey("fan"));
        assertEquals(1, CloudStandIn.state().table("gatewayScenes").size());

        HashMap<String, Object> result = new HashMap<>();
        result.put("sucTasks", new ArrayList<>(done));
        result.put("failTasks", new ArrayList<>(Collections.singletonList(fan)));
        result.put("errorCode", new HashMap<>(codes));
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("zigbeeTask", result)).get();
        StringBuilder shown = new StringBuilder();
        new ZigbeeResultPresenter(activity, new ISceneZigbeeView() {
            @Override
            public void a(List<SceneTask> suc, List<SceneTask> fail, Map<String, Integer> errorCodes) {
                shown.append(suc.size()).append('/').append(fail.size()).append(';');
            }

            @Override
            public void a(int dialogHeight, int listHeight) {
                shown.append("size;");
            }

            @Override
            public void a() {
                shown.append("all done;");
            }
        }).showTaskResults();
        assertEquals("1/1;", shown.toString());
    }
}
