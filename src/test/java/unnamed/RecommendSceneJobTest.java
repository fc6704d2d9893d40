package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.main.activity.RecommandActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** A recommended scene: its page (opened from the create page) shows it, and "not interested" removes it in the cloud and closes the page. */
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
        Activity create = Robolectric.buildActivity(Activity.class).get();
        new SmartCreatePresenter(create, (com.tuya.smart.scene.main.view.ISmartCreateView) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{com.tuya.smart.scene.main.view.ISmartCreateView.class}, (p, m, a) -> null)).openRecommand(new SmartSceneBean(bean));
        RecommandActivity page = SceneEditorTestSupport.opened(create, RecommandActivity.class);
        assertEquals("Good night", ((TextView) SceneEditorTestSupport.content(page).getChildAt(0)).getText().toString());
        SceneEditorTestSupport.content(page).getChildAt(4).performClick();
        for (int i = 0; i < 500 && !shown.toString().endsWith("lists told;"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("lists told;", shown.toString());
        assertTrue(page.isFinishing());
        assertNull(CloudStandIn.state().get("sceneRecommends", "123"));
    }
}
