package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.view.IConditionTimerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

/** Time condition: the picked time and repeat days become a timer condition of the edited scene. */
@RunWith(RobolectricTestRunner.class)
public class ConditionTimerJobTest {

    @Test
    public void timeAndDaysMakeTimerCondition() {
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        editing.setConditions(new ArrayList<>());
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("extra_scene_id", "s1")).get();
        StringBuilder shown = new StringBuilder();
        ConditionTimerPresenter presenter = new ConditionTimerPresenter(activity, new IConditionTimerView() {
            @Override
            public void a(a mode, boolean isNewCondition, String time) {
                shown.append(isNewCondition ? "new;" : "edit;");
            }

            @Override
            public void a(String days) {
                shown.append(days).append(';');
            }

            @Override
            public String a() {
                return "7";
            }

            @Override
            public String b() {
                return "30";
            }
        });
        assertEquals("new;0000000;", shown.toString());
        presenter.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("extra_choose_day", "0111110"));
        presenter.saveCondition();

        SceneCondition condition = editing.getConditions().get(0);
        assertEquals(6, condition.getEntityType());
        assertEquals("07:30", condition.getExprDisplay());
        Map<?, ?> timer = (Map<?, ?>) condition.getExpr().get(0);
        assertEquals("0111110", timer.get("loops"));
        assertEquals("07:30", timer.get("time"));
    }
}
