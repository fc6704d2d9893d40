package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.main.view.IRecommandView;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** A recommended scene: its page shows it, and "not interested" removes it in the cloud and closes the page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendSceneJobTest {

    private final StringBuilder shown = new StringBuilder();

    public void onEvent(RecommendNotInterestEvent event) {
        shown.append("lists told;");
    }

    @After
    public void tearDown() {
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    @Test
    public void removeRecommendation() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().put("sceneRecommends", "123", new JSONObject().fluentPut("id", "123").fluentPut("name", "Good night"));
        TuyaSmartSdk.getEventBus().register(this);
        SceneBean bean = new SceneBean();
        bean.setId("123");
        bean.setName("Good night");
        SceneCondition manual = new SceneCondition();
        manual.setEntityType(99);
        bean.setConditions(Collections.singletonList(manual));
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra("recommand_data", new SmartSceneBean(bean)).putExtra("recommand_type", 0)).get();
        RecommendScenePresenter presenter = new RecommendScenePresenter(activity, new IRecommandView() {
            public void a(String title, String msg) { }
            public void b() { }
            public void a() { }
            public void onBackPressed() { shown.append("back;"); }
            public void a(String name, String des, int star, String color, String background) { shown.append(name).append(';'); }
            public void a(List<SceneCondition> conditions, List<SceneTask> actions) { }
        });
        presenter.onRemoveRecommend();
        for (int i = 0; i < 500 && !shown.toString().endsWith("lists told;"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Good night;back;lists told;", shown.toString());
        assertNull(CloudStandIn.state().get("sceneRecommends", "123"));
    }
}
