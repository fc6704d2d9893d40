package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.scenewidget.bean.WidgetItemBean;
import com.tuya.smart.scenewidget.provider.SceneControlWidgetProvider;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The scene widget: a placed widget shows the current home's name and its tap-to-run scenes (not
 * its automations), and tapping one runs it in the cloud, the widget showing it done.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneWidgetJobTest {

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so the device channel the home SDK opened does
        // not stay up into the next test.
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void widgetListsAndRunsScene() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        // addHome answers with the stored home as JSON, and its generated homeId ties the device
        // and both scenes below to it.
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false));
        JSONArray actions = new JSONArray();
        // One dpIssue action that sets data point "1" of plug1 to true; the same array is used by
        // both scenes.
        actions.add(new JSONObject().fluentPut("entityId", "plug1").fluentPut("actionExecutor", "dpIssue")
                .fluentPut("executorProperty", new JSONObject().fluentPut("1", true)));
        // Scene m1 has actions but no conditions, so it is the one the widget is expected to list.
        CloudStandIn.state().put("scenes", "m1", new JSONObject().fluentPut("id", "m1").fluentPut("name", "Movie")
                .fluentPut("homeId", homeId).fluentPut("actions", actions));
        JSONArray conditions = new JSONArray();
        conditions.add(new JSONObject().fluentPut("entityType", 1).fluentPut("entityId", "plug1"));
        // Scene a1 carries a condition on plug1, which makes it an automation that must stay out
        // of the widget's rows.
        CloudStandIn.state().put("scenes", "a1", new JSONObject().fluentPut("id", "a1").fluentPut("name", "Night")
                .fluentPut("homeId", homeId).fluentPut("conditions", conditions).fluentPut("actions", actions));
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        // onError leaves the reference empty, so a failed load shows up only as await giving up.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        HomeFamilyTestSupport.await(detail);
        // The family service is registered only after the home's detail has loaded.
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        // Idles at most 500 rounds until this home is current; the loop ends quietly either way,
        // and a miss surfaces in the assertions below.
        for (int i = 0; i < 500 && SceneUtils.getCurrentFamilyId() != homeId; i++) HomeFamilyTestSupport.idle();

        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // the executor keeps the first application it served (another test's)
        org.robolectric.util.ReflectionHelpers.setStaticField(SceneControlExecutor.class, "instance", null);
        // createWidget builds the provider with this layout and returns the new widget id used by
        // every later lookup.
        int widget = shadowOf(manager).createWidget(SceneControlWidgetProvider.class, com.tuya.smart.R.layout.widget_scene_control);
        // The list is read once here and checked again after the click, so its first entry, the
        // Movie scene, is expected to change status in place.
        List<WidgetItemBean> items = SceneDataManager.getInstance().getWidgetItems();
        // The expected text is title "Flat" plus one row "Movie"; "Night" would make it "Flat
        // [Movie, Night]".
        for (int i = 0; i < 500 && !"Flat [Movie]".equals(shown(manager, widget)); i++) HomeFamilyTestSupport.idle();
        assertEquals("Flat [Movie]", shown(manager, widget));

        // findViewById returns the first view with this id, which is the first scene row.
        shadowOf(manager).getViewFor(widget).findViewById(com.tuya.smart.R.id.widget_scene_name).performClick();
        for (int i = 0; i < 500 && items.get(0).status != ScenePresenter.ItemStatus.SUCCESS; i++) HomeFamilyTestSupport.idle();
        // A shorter wait, since the item is already SUCCESS and only the redraw with "done"
        // remains.
        for (int i = 0; i < 100 && !shown(manager, widget).endsWith("done]"); i++) HomeFamilyTestSupport.idle();
        assertEquals("Flat [Movie: done]", shown(manager, widget));
        for (int i = 0; i < 500 && !CloudStandIn.state().get("devices", "plug1").getJSONObject("dps").getBooleanValue("1"); i++) HomeFamilyTestSupport.idle();
        assertTrue(CloudStandIn.state().get("devices", "plug1").getJSONObject("dps").getBooleanValue("1"));
    }

    /** The widget's title and its scenes, as the home screen shows them. */
    private static String shown(AppWidgetManager manager, int widget) {
        // Each call asks the shadow manager for the widget's view afresh, so repeated polls see
        // each redraw.
        android.view.View view = shadowOf(manager).getViewFor(widget);
        android.view.ViewGroup list = view.findViewById(com.tuya.smart.R.id.widget_scene_list);
        List<String> rows = new java.util.ArrayList<>();
        // Every child of the list is cast to TextView, so any other kind of row would throw
        // ClassCastException.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((android.widget.TextView) list.getChildAt(i)).getText().toString());
        // List.toString wraps the rows in brackets with ", " between them, giving for example
        // "Flat [Movie: done]".
        return ((android.widget.TextView) view.findViewById(com.tuya.smart.R.id.widget_scene_title)).getText() + " " + rows;
    }

    @Test
    public void noHomeShowsTip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Widget id 3 is bound to the provider by hand; this test starts no cloud, signs nobody in
        // and adds no home.
        shadowOf(manager).bindAppWidgetId(3, new ComponentName(app, SceneControlWidgetProvider.class));
        // onUpdate is called directly instead of through the manager, with the same id that was
        // bound.
        new SceneControlWidgetProvider().onUpdate(app, manager, new int[]{3});
        // Waits until the data manager has set a tip; it stays null until then.
        for (int i = 0; i < 500 && SceneDataManager.getInstance().getNoneContentTip() == null; i++) HomeFamilyTestSupport.idle();
        assertEquals(app.getString(R.string.widget_scene_no_home), SceneDataManager.getInstance().getNoneContentTip());
    }
}
