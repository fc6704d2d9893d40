package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Renaming a group from its settings page: the cloud and the cached group take the new name and
 * the page's callback is told it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMorePresenterTest {

    @Test
    public void renameGroupReachesCloudAndCache() throws Exception {
        PanelTestSupport.signedInWithPlug();
        CloudStandIn.state().put("groups", 78, JSONObject.parseObject("{\"id\":78,\"name\":\"Old\",\"devIds\":[\"plug1\"]}"));
        GroupBean group = new GroupBean();
        group.setId(78);
        group.setName("Old");
        group.setDevIds(Collections.singletonList("plug1"));
        TuyaHomeSdk.getDataInstance().putGroup(group);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent().putExtra("extra_panel_group_id", 78L);
        GroupMorePresenter presenter = new GroupMorePresenter(activity, intent, new IPanelMoreView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void finishActivity() { }
        });

        AtomicReference<String> named = new AtomicReference<>();
        presenter.renameGroup2("Hall", named::set);
        assertEquals("Hall", PanelTestSupport.await(named));
        assertEquals("Hall", CloudStandIn.state().get("groups", "78").getString("name"));
        assertEquals("Hall", TuyaHomeSdk.getDataInstance().getGroupBean(78).getName());
    }
}
