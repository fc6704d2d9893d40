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

/**
 * A recommended scene: the scene tab lists the cloud's ("All off" for a home with a switch) and its
 * row opens its page, whose "Add" opens the editor that saves it as the home's scene; its page
 * (opened from the create page) shows it, and "not interested" removes it in the cloud and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendSceneJobTest {

    /**
     * Records what reached onEvent, so removeRecommendation can assert that the event arrived
     * exactly once.
     */
    private final StringBuilder shown = new StringBuilder();

    /**
     * Called by the SDK's event bus once removeRecommendation registers this object; each event
     * appends one marker.
     */
    public void onEvent(RecommendNotInterestEvent event) {
        shown.append("lists told;");
    }

    @After
    public void tearDown() {
        // Unregistered after every test so this object stops receiving events posted by later
        // tests.
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    @Test
    public void addRecommendationFromSceneTab() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        long homeId = CloudStandIn.state().addHome("Home", 120.1, 30.2, "Hangzhou").getLongValue("id");
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug 1", "p1", Collections.<String, Object>singletonMap("1", true))
                .put("schema", "[{\"id\":1,\"code\":\"switch_1\",\"name\":\"Switch 1\"}]");
        ((com.tuya.smart.commonbiz.api.family.AbsFamilyService) AppServices.getService(
                com.tuya.smart.commonbiz.api.family.AbsFamilyService.class.getName())).shiftCurrentFamily(homeId, "Home");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so the tab starts loading before the
        // polling loop begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SceneTabGetter().getFragment()).commitNow();
        for (int i = 0; i < 500 && shown(host, "All off") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ((android.view.View) shown(host, "All off").getParent()).performClick();
        RecommandActivity page = SceneEditorTestSupport.opened(host, RecommandActivity.class);
        // The fourth child of the page's content is the Add control, which opens the editor.
        SceneEditorTestSupport.content(page).getChildAt(3).performClick();
        Activity editor = SceneEditorTestSupport.opened(page, com.tuya.smart.scene.edit.activity.ManualAddActivity.class);
        shown(editor, "Add to smart").performClick();
        for (int i = 0; i < 500 && CloudStandIn.state().where("scenes", "name", "All off").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        JSONObject saved = CloudStandIn.state().where("scenes", "name", "All off").get(0);
        // The saved action turns data point 1 off, the opposite of the plug's starting true.
        assertEquals("{\"1\":false}", saved.getJSONArray("actions").getJSONObject(0).getString("executorProperty"));
        assertTrue(CloudStandIn.state().table("sceneRecommends").isEmpty());
    }

    /** The text view of the page showing that text (null while there is none). */
    private static TextView shown(Activity page, String text) {
        java.util.ArrayList<android.view.View> views = new java.util.ArrayList<>();
        // findViewsWithText also returns partial, case-insensitive matches; the loop below keeps
        // only an exact, visible TextView.
        page.getWindow().getDecorView().findViewsWithText(views, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : views) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
                return (TextView) v;
            }
        }
        return null;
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
        // The view is a dynamic proxy that does nothing and returns null from every method, so the
        // presenter runs without a real screen.
        new SmartCreatePresenter(create, (com.tuya.smart.scene.main.view.ISmartCreateView) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{com.tuya.smart.scene.main.view.ISmartCreateView.class}, (p, m, a) -> null)).openRecommand(new SmartSceneBean(bean));
        RecommandActivity page = SceneEditorTestSupport.opened(create, RecommandActivity.class);
        assertEquals("Good night", ((TextView) SceneEditorTestSupport.content(page).getChildAt(0)).getText().toString());
        // The fifth child is the not-interested control. Its result is awaited through the event
        // marker rather than through the page.
        SceneEditorTestSupport.content(page).getChildAt(4).performClick();
        for (int i = 0; i < 500 && !shown.toString().endsWith("lists told;"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one marker means the event was posted once.
        assertEquals("lists told;", shown.toString());
        assertTrue(page.isFinishing());
        // The cloud no longer holds the recommendation under its id.
        assertNull(CloudStandIn.state().get("sceneRecommends", "123"));
    }
}
