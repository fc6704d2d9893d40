/*
 * Opens the precondition page through SceneEditPresenter with a proxy view that logs every method
 * called on it, fills the page's controls by child position and saves. The scene bean, shared
 * through SceneDataModelManager, holds both the default period and the saved one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.tuya.smart.home.sdk.bean.scene.PreConditionExpr;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.edit.view.ISceneEditView;
import com.tuya.smart.scene.precondition.activity.PreconditionActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Effective period: the editor's row opens its page on the scene's period (all day, every day, when
 * it has none); a custom period saved there is the scene's, and the editor shows it again.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectivePeriodJobTest {

    @Test
    public void customPeriodSavedAndShown() throws Exception {
        CloudStandIn.start();
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        Activity host = Robolectric.buildActivity(Activity.class).get();
        List<String> calls = new ArrayList<>();
        // The proxy answers every ISceneEditView call with false for boolean methods and null
        // otherwise, so the presenter runs without a real view while calls logs what it asked for.
        ISceneEditView view = (ISceneEditView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ISceneEditView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        new SceneEditPresenter(host, view).openPrecondition();

        PreconditionActivity page = SceneEditorTestSupport.opened(host, PreconditionActivity.class);
        LinearLayout content = SceneEditorTestSupport.content(page);
        // The scene had no preconditions, so opening the page gave it the all-day default.
        assertEquals("allDay", editing.getPreConditions().get(0).getExpr().getTimeInterval());
        ((RadioGroup) content.getChildAt(0)).check(4);
        ((EditText) content.getChildAt(1)).setText("22:00");
        ((EditText) content.getChildAt(2)).setText("06:00");
        ((CheckBox) content.getChildAt(3)).setChecked(false);
        // Clears earlier calls so the check below sees only what the save caused.
        calls.clear();
        // The controls are reached by position, so reordering the page's children breaks these
        // indexes.
        content.getChildAt(10).performClick();

        PreConditionExpr period = editing.getPreConditions().get(0).getExpr();
        // The end 06:00 is kept as given although it is earlier than the start; unchecking child 3
        // leaves the first of seven loop flags at 0.
        assertEquals("custom 22:00-06:00 0111111", period.getTimeInterval() + " " + period.getStart() + "-"
                + period.getEnd() + " " + period.getLoops());
        assertTrue(calls.toString(), calls.contains("showEffectivePeriod"));
        assertTrue(page.isFinishing());
    }
}
