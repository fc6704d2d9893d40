/*
 * Sets a scene with one condition of entity type 6 as the scene being edited, and clicks that
 * condition in the editor so the timer page opens. The test fills the hour and minute fields, goes
 * to the day page for its result, and saves. Robolectric does not hand results between activities
 * by itself, so the day page is built from the captured request and its result is passed back to
 * the timer page by hand. The saved condition must take the old one's place at index 0 and must
 * keep type 6.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.EditText;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.activity.ConditionTimerActivity;
import com.tuya.smart.scene.condition.activity.ConditionTimerOptionActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Time condition: the editor opens the timer page for its timer condition; the picked time and
 * repeat days (from the day page) replace it as a timer condition of the edited scene.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionTimerJobTest {

    @Test
    public void timeAndDaysMakeTimerCondition() throws Exception {
        CloudStandIn.start();
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        editing.setConditions(new ArrayList<>());
        SceneCondition old = new SceneCondition();
        old.setEntityType(6);
        editing.getConditions().add(old);
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        // Built without setup: the host only serves to start the timer page from the editor.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        SceneEditorTestSupport.editor(host).onConditionClick(old, 0);

        ConditionTimerActivity page = SceneEditorTestSupport.opened(host, ConditionTimerActivity.class);
        // The content's children are used by position: 0 hour, 1 minute, 2 opens the day page, 3
        // saves.
        LinearLayout content = SceneEditorTestSupport.content(page);
        ((EditText) content.getChildAt(0)).setText("7");
        ((EditText) content.getChildAt(1)).setText("30");
        content.getChildAt(2).performClick();
        ShadowActivity.IntentForResult dayRequest = shadowOf(page).getNextStartedActivityForResult();
        ConditionTimerOptionActivity days = Robolectric.buildActivity(ConditionTimerOptionActivity.class, dayRequest.intent).setup().get();
        LinearLayout dayList = SceneEditorTestSupport.content(days);
        // Children 1 to 5 of the day list are checked and 0 and 6 are left alone; the test expects
        // this as the seven-character loops value "0111110", with '1' at indices 1 to 5.
        for (int i = 1; i <= 5; i++) {
            ((CheckBox) dayList.getChildAt(i)).setChecked(true);
        }
        // Child 7 confirms the days and sets the day page's result.
        dayList.getChildAt(7).performClick();
        // Passes the captured request and the day page's result code and intent to the timer page,
        // as the system would.
        shadowOf(page).receiveResult(dayRequest.intent, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());
        content.getChildAt(3).performClick();

        SceneCondition condition = editing.getConditions().get(0);
        assertEquals(6, condition.getEntityType());
        // The hour typed as "7" must come out padded, as "07:30".
        assertEquals("07:30", condition.getExprDisplay());
        Map<?, ?> timer = (Map<?, ?>) condition.getExpr().get(0);
        assertEquals("0111110", timer.get("loops"));
        assertEquals("07:30", timer.get("time"));
        assertEquals(true, page.isFinishing());
    }
}
