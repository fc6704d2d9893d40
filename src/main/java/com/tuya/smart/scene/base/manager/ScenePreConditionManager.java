/*
 * Sets the time-check precondition of the scene under edit, which SceneDataModelManager supplies,
 * as a one-element list. Both setters act only when a scene is under edit and its id equals
 * scenesId. Each one replaces the whole precondition list rather than adding to it.
 */
package com.tuya.smart.scene.base.manager;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.PreConditionExpr;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ScenePreConditionManager {
    static class SingleInstance {
        private static final ScenePreConditionManager INSTANCE = new ScenePreConditionManager();

        private SingleInstance() {}
    }

    public static ScenePreConditionManager getInstance() {
        return ScenePreConditionManager.SingleInstance.INSTANCE;
    }

    /**
     * Any earlier preconditions are dropped, since a fresh list holding only preCondition is set.
     */
    public void scenePreConditionUpdate(String scenesId, PreCondition preCondition) {
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (sceneBean != null && TextUtils.equals(sceneBean.getId(), scenesId)) {
            List<PreCondition> conditions = new ArrayList<>();
            conditions.add(preCondition);
            sceneBean.setPreConditions(conditions);
        }
    }

    public List<PreCondition> scenePreCondtionCreate(String scenesId) {
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        List<PreCondition> preConditions = null;
        if (sceneBean != null && TextUtils.equals(sceneBean.getId(), scenesId)) {
            PreCondition preCondition = getDefaultPreCondition();
            preConditions = new ArrayList<>();
            preConditions.add(preCondition);
            sceneBean.setPreConditions(preConditions);
        }
        return preConditions;
    }

    /**
     * The default is a timeCheck from 00:00 to 23:59 with the allDay interval, loops string
     * 1111111, and an empty city name and id.
     */
    public PreCondition getDefaultPreCondition() {
        PreCondition condition = new PreCondition();
        PreConditionExpr expr = new PreConditionExpr();
        expr.setCityName("");
        expr.setCityId("");
        expr.setStart("00:00");
        expr.setEnd("23:59");
        expr.setLoops("1111111");
        expr.setTimeInterval("allDay");
        condition.setCondType("timeCheck");
        // The default time zone is read on each call, so a default built after the device changes
        // zones carries the new zone id.
        TimeZone localTimeZone = TimeZone.getDefault();
        String timeZoneId = localTimeZone.getID();
        expr.setTimeZoneId(timeZoneId);
        condition.setExpr(expr);
        return condition;
    }
}
