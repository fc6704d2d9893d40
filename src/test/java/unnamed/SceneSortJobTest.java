package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.main.view.ISceneSortView;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * Sorting and deleting scenes on the sort page: the new order reaches the cloud and closes the
 * page; a deleted scene leaves the cloud and the page is told.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneSortJobTest {

    private final StringBuilder calls = new StringBuilder();

    private final ISceneSortView view = new ISceneSortView() {
        @Override
        public void a(List<SmartSceneBean> scenes) {
        }

        @Override
        public void showToast(int resId) {
            calls.append("toast;");
        }

        @Override
        public void finishActivity() {
            calls.append("finish;");
        }

        @Override
        public void b() {
            calls.append("deleted;");
        }
    };

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        for (String id : new String[]{"s1", "s2"}) {
            CloudStandIn.state().put("scenes", id, new JSONObject().fluentPut("id", id).fluentPut("name", id));
        }
    }

    private static SmartSceneBean scene(String id) {
        SceneBean bean = new SceneBean();
        bean.setId(id);
        return new SmartSceneBean(bean);
    }

    private void await(String expected) throws InterruptedException {
        for (int i = 0; i < 500 && !calls.toString().equals(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, calls.toString());
    }

    @Test
    public void sortThenDelete() throws Exception {
        SceneSortPresenter presenter = new SceneSortPresenter(RuntimeEnvironment.getApplication(), view);
        presenter.sortScenes(Arrays.asList(scene("s2"), scene("s1")));
        await("finish;");
        assertEquals(1, CloudStandIn.state().get("scenes", "s2").getIntValue("order"));
        assertEquals(2, CloudStandIn.state().get("scenes", "s1").getIntValue("order"));

        presenter.updateScene(scene("s1"));
        await("finish;toast;deleted;");
        assertNull(CloudStandIn.state().get("scenes", "s1"));
    }
}
