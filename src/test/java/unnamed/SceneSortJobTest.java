/*
 * Seeds scenes s1 and s2 both in CloudStandIn and in SceneCacheDataManager's list, which the sort
 * page shows, then opens the page through SceneListPresenter2.openSceneSort. The page's root
 * LinearLayout holds the list at child 0 and the save button at child 1. Tapping row 1 moves that
 * scene up, and saving sends the order to the cloud and finishes the page. The page is then
 * rebuilt from the same intent over a refilled cache, and a long tap on row 0 must drop that scene
 * from the cloud and shrink the list to one row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.manager.SceneCacheDataManager;
import com.tuya.smart.scene.main.activity.SceneSortActivity;
import com.tuya.smart.scene.main.view.ISceneListView;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The scene list opens the sort page: a tap moves a scene up and saving sends the new order to
 * the cloud and closes the page; a long tap deletes the scene from the cloud and the page.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneSortJobTest {

    /**
     * Returns silently after about 5 s; the assertions that follow catch a timeout.
     */
    private static void await(Activity page, boolean finishing) throws InterruptedException {
        for (int i = 0; i < 500 && page.isFinishing() != finishing; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void sortThenDelete() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        List<SceneBean> beans = new ArrayList<>();
        for (String id : new String[]{"s1", "s2"}) {
            CloudStandIn.state().put("scenes", id, new JSONObject().fluentPut("id", id).fluentPut("name", id));
            SceneBean bean = new SceneBean();
            bean.setId(id);
            bean.setName(id);
            beans.add(bean);
        }
        // The cache must be filled before the page opens, since the page lists its scenes from it.
        SceneCacheDataManager.getInstance().updateSceneList(beans);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ISceneListView view = (ISceneListView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ISceneListView.class}, (p, m, a) -> null);
        new SceneListPresenter2(home, view).openSceneSort(0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        SceneSortActivity page = Robolectric.buildActivity(SceneSortActivity.class, intent).setup().get();
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        // Recorded before the tap so the cloud row of the scene that moved up can be checked
        // afterwards.
        String second = (String) list.getItemAtPosition(1);
        // A null view is accepted here; position and id are both 1.
        list.performItemClick(null, 1, 1);
        root.getChildAt(1).performClick();
        await(page, true);
        assertEquals(1, CloudStandIn.state().get("scenes", second).getIntValue("order"));

        // Refills the cache with the original beans so the second page starts from s1 and s2
        // again.
        SceneCacheDataManager.getInstance().updateSceneList(beans);
        page = Robolectric.buildActivity(SceneSortActivity.class, intent).setup().get();
        list = (ListView) ((LinearLayout) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The listener is called directly with a null view for position 0.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        for (int i = 0; i < 500 && list.getCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Whichever id still shows in the list, the other one must be gone from the cloud table,
        // where get returns null for a missing row.
        assertNull(CloudStandIn.state().get("scenes", list.getItemAtPosition(0).equals("s1") ? "s2" : "s1"));
        assertEquals(1, list.getCount());
    }
}
