package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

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
 * The scene widget: a placed widget lists the current home's tap-to-run scenes (not its
 * automations), and tapping one runs it in the cloud, the item showing success.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneWidgetJobTest {

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void widgetListsAndRunsScene() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false));
        JSONArray actions = new JSONArray();
        actions.add(new JSONObject().fluentPut("entityId", "plug1").fluentPut("actionExecutor", "dpIssue")
                .fluentPut("executorProperty", new JSONObject().fluentPut("1", true)));
        CloudStandIn.state().put("scenes", "m1", new JSONObject().fluentPut("id", "m1").fluentPut("name", "Movie")
                .fluentPut("homeId", homeId).fluentPut("actions", actions));
        JSONArray conditions = new JSONArray();
        conditions.add(new JSONObject().fluentPut("entityType", 1).fluentPut("entityId", "plug1"));
        CloudStandIn.state().put("scenes", "a1", new JSONObject().fluentPut("id", "a1").fluentPut("name", "Night")
                .fluentPut("homeId", homeId).fluentPut("conditions", conditions).fluentPut("actions", actions));
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        HomeFamilyTestSupport.await(detail);
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        for (int i = 0; i < 500 && SceneUtils.getCurrentFamilyId() != homeId; i++) HomeFamilyTestSupport.idle();

        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, SceneControlWidgetProvider.class));
        new SceneControlWidgetProvider().onUpdate(app, manager, new int[]{7});
        List<WidgetItemBean> items = SceneDataManager.getInstance().getWidgetItems();
        for (int i = 0; i < 500 && items.isEmpty(); i++) HomeFamilyTestSupport.idle();
        assertEquals(1, items.size());
        assertEquals("Movie", items.get(0).getName());
        assertEquals("Flat", SceneDataManager.getInstance().getTitle());

        SceneControlExecutor.getInstance(app).postCommand(new Intent()
                .putExtra(SceneWidgetConstants.EXTRA_COMMAND, SceneWidgetConstants.COMMAND_OPERATE)
                .putExtra(SceneWidgetConstants.EXTRA_SHORTCUT_COMMAND, "{\"id\":\"m1\"}"));
        for (int i = 0; i < 500 && items.get(0).status != ScenePresenter.ItemStatus.SUCCESS; i++) HomeFamilyTestSupport.idle();
        assertEquals(ScenePresenter.ItemStatus.SUCCESS, items.get(0).status);
        for (int i = 0; i < 500 && !CloudStandIn.state().get("devices", "plug1").getJSONObject("dps").getBooleanValue("1"); i++) HomeFamilyTestSupport.idle();
        assertTrue(CloudStandIn.state().get("devices", "plug1").getJSONObject("dps").getBooleanValue("1"));
    }

    @Test
    public void noHomeShowsTip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        shadowOf(manager).bindAppWidgetId(3, new ComponentName(app, SceneControlWidgetProvider.class));
        new SceneControlWidgetProvider().onUpdate(app, manager, new int[]{3});
        for (int i = 0; i < 500 && SceneDataManager.getInstance().getNoneContentTip() == null; i++) HomeFamilyTestSupport.idle();
        assertEquals(app.getString(R.string.widget_scene_no_home), SceneDataManager.getInstance().getNoneContentTip());
    }
}
