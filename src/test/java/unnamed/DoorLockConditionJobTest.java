/*
 * Edits a door-lock condition through DoorRecognitionPresenter, while the scene being edited is
 * held by SceneDataModelManager's singleton. The presenter reads the condition from the activity's
 * intent and writes member changes back into that shared scene's condition list. An open
 * SmartAddActivity shows the same scene, so after the main looper idles, its visible text follows
 * each change. texts gathers the shown text of a view tree so the test can check what the editor
 * displays.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.edit.activity.SmartAddActivity;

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
 * and names; choosing no member removes the condition, and the open editor no longer lists it.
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
        // The expression's third item, 3, is the member id the presenter is expected to report as
        // already selected.
        existing.setExpr(Collections.<Object>singletonList(Arrays.asList("$devId", "inRange", "3")));
        SmartSceneBean editing = new SmartSceneBean();
        // The condition list is a mutable copy, so the presenter can remove the condition from it
        // later.
        editing.setConditions(new ArrayList<>(Collections.singletonList(existing)));
        // This shared scene is the one the presenter edits and the editor later shows.
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        // The intent carries the device id, temp id 0 and the condition as JSON; the activity is
        // only created, not set up.
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("devId", "lock1").putExtra("extra_condition_temp_id", 0)
                .putExtra("extra_condtion_data", JSON.toJSONString(existing))).get();
        DoorRecognitionPresenter presenter = new DoorRecognitionPresenter(activity, members -> { });
        assertEquals(Collections.singletonList(3L), presenter.getSelectedMemberIds());

        // Members 7 and 9: their ids are joined as 7,9 into the expression's third item, and their
        // names, comma-joined, go into both the entity name and the extra info.
        presenter.onMembersSelected(Arrays.asList(member(7, "Ann"), member(9, "Bob")));
        SceneCondition saved = editing.getConditions().get(0);
        assertEquals("Ann,Bob", saved.getEntityName());
        assertEquals("7,9", ((List<?>) saved.getExpr().get(0)).get(2));
        assertEquals("Ann,Bob", saved.getExtraInfo().getMembers());

        // Image loading is started before the editor activity is set up.
        HomeFamilyTestSupport.startImages();
        Activity editor = Robolectric.buildActivity(SmartAddActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(editor.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Ann,Bob"));
        // An empty selection removes the condition rather than saving one with no members.
        presenter.onMembersSelected(new ArrayList<MemberBean>());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editing.getConditions().isEmpty());
        assertFalse(texts(editor.getWindow().getDecorView()).contains("Ann,Bob"));
    }

    /**
     * Concatenates, depth first, the text of each shown TextView followed by a newline; hidden
     * TextViews and other views that are not groups add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.isShown() ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
