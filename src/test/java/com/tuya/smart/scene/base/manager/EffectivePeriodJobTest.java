package com.tuya.smart.scene.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Effective period of the edited scene: a new one is all day every day; a changed one replaces it;
 * another scene's id changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectivePeriodJobTest {

    @Test
    public void defaultAllDayThenReplaced() {
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);

        assertNull(SceneDataModelManager.getInstance().scenePreCondtionCreate("other"));
        List<PreCondition> created = SceneDataModelManager.getInstance().scenePreCondtionCreate("s1");
        PreCondition period = editing.getPreConditions().get(0);
        assertEquals(created, editing.getPreConditions());
        assertEquals("timeCheck", period.getCondType());
        assertEquals("allDay", period.getExpr().getTimeInterval());
        assertEquals("1111111", period.getExpr().getLoops());

        period.getExpr().setTimeInterval("daytime");
        PreCondition changed = new PreCondition();
        changed.setCondType("timeCheck");
        changed.setExpr(period.getExpr());
        SceneDataModelManager.getInstance().scenePreConditionUpdate("s1", changed);
        assertEquals(1, editing.getPreConditions().size());
        assertEquals("daytime", editing.getPreConditions().get(0).getExpr().getTimeInterval());
    }
}
