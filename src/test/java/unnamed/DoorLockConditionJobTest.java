package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Door-lock condition ("member back home"): editing it with other members rewrites its member ids
 * and names; choosing no member removes the condition.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorLockConditionJobTest {

    private static MemberBean member(long id, String name) {
        MemberBean bean = new MemberBean();
        bean.setMemberId(id);
        bean.setNickName(name);
        return bean;
    }

    @Test
    public void editMembersThenClear() {
        SceneCondition existing = new SceneCondition();
        existing.setEntityType(11);
        existing.setEntityId("lock1");
        existing.setExpr(Collections.<Object>singletonList(Arrays.asList("$devId", "inRange", "3")));
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        editing.setConditions(new ArrayList<>(Collections.singletonList(existing)));
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("extra_scene_id", "s1")
                .putExtra("devId", "lock1").putExtra("extra_condition_temp_id", 0)
                .putExtra("extra_condtion_data", JSON.toJSONString(existing))).get();
        DoorRecognitionPresenter presenter = new DoorRecognitionPresenter(activity, members -> { });
        assertEquals(Collections.singletonList(3L), presenter.getSelectedMemberIds());

        presenter.onMembersSelected(Arrays.asList(member(7, "Ann"), member(9, "Bob")));
        SceneCondition saved = editing.getConditions().get(0);
        assertEquals("Ann,Bob", saved.getEntityName());
        assertEquals("7,9", ((List<?>) saved.getExpr().get(0)).get(2));
        assertEquals("Ann,Bob", saved.getExtraInfo().getMembers());

        presenter.onMembersSelected(new ArrayList<MemberBean>());
        assertTrue(editing.getConditions().isEmpty());
    }
}
