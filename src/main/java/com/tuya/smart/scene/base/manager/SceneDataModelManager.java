/*
 * A single entry point for the scene data model that holds no state of its own and forwards each
 * call to one of four singletons. Condition edits go to SceneConditionManager, task edits to
 * SceneTaskManager and the time precondition to ScenePreConditionManager. Scene lists, the
 * id-to-scene map, the scene under edit, appearance assets, collections and gateway id beans go to
 * SceneCacheDataManager. The condition and precondition managers read the scene under edit back
 * through getCurEditSmartSceneBean here. setCurEditSmartSceneBean therefore has to be called with
 * the scene being edited before their edits take any effect.
 */
package com.tuya.smart.scene.base.manager;

import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneIdBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

import java.util.List;
import java.util.Map;

public class SceneDataModelManager {

    /**
     * Holder class giving lazy, once-only creation of the singleton.
     */
    static class SingleInstance {
        private static final SceneDataModelManager INSTANCE = new SceneDataModelManager();

        private SingleInstance() {}
    }

    public static SceneDataModelManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    /**
     * A position of -1 or less means add, and sceneConditionCreate appends, possibly replacing a
     * door or geofence entry; 0 or more replaces the entry at that index, e.g. position 2 swaps
     * out the third condition.
     */
    public void sceneConditionUpdate(String scenesId, SceneCondition sceneCondition, int position) {
        if (position > -1) {
            SceneConditionManager.getInstance().sceneConditionUpdate(scenesId, sceneCondition, position);
        } else {
            SceneConditionManager.getInstance().sceneConditionCreate(scenesId, sceneCondition);
        }
    }

    /**
     * Index-based delete in which a position of -1 is ignored.
     */
    public void sceneCondtionDelete(String scenesId, int position) {
        SceneConditionManager.getInstance().sceneConditionDelete(scenesId, position);
    }

    /**
     * Batch update keyed by entityType: only face detection replaces old entries that share the
     * first new condition's entity id, while other types are appended.
     */
    public void multiConditionUpdate(String scenesId, List<SceneCondition> sceneConditions, int entityType) {
        SceneConditionManager.getInstance().multiConditionUpdate(scenesId, sceneConditions, entityType);
    }

    /**
     * Removes every face detection condition whose entity id equals deleteId from the scene under
     * edit.
     */
    public void multiConditionDelete(String scenesId, String  deleteId){
        SceneConditionManager.getInstance().sceneMultiConditionDelete(scenesId, deleteId);
    }

    public Map<String, SceneIdBean> getCurrentGwIdBean() {
        return SceneCacheDataManager.getInstance().getCurrentGwIdBean();
    }

    /**
     * Gives false for both a null and an empty map, so callers need no separate null check.
     */
    public boolean hasGwIdBeanForCurrentEditScene() {
        Map<String, SceneIdBean> beans = getCurrentGwIdBean();
        if (beans == null || beans.isEmpty()) {
            return false;
        }
        return true;
    }

    public void sceneTaskUpdate(String scenesId, SceneTask task, int position) {
        SceneTaskManager.getInstance().sceneTaskUpdate(scenesId, task, position);
    }

    public void sceneTaskCreate(String scenesId, SceneTask task) {
        SceneTaskManager.getInstance().sceneTaskCreate(scenesId, task);
    }

    public void sceneTaskDelete(String scenesId, int position) {
        SceneTaskManager.getInstance().sceneTaskDelete(scenesId, position);
    }

    public void multiTaskUpdate(String scenesId, List<SceneTask> task, int entityType) {
        SceneTaskManager.getInstance().multiTaskUpdate(scenesId, task, entityType);
    }

    public void scenePreConditionUpdate(String scenesId, PreCondition preCondition) {
        ScenePreConditionManager.getInstance().scenePreConditionUpdate(scenesId, preCondition);
    }

    /**
     * Installs the default time precondition on the scene under edit and returns that one-element
     * list, or null when no scene under edit has the id scenesId.
     */
    public List<PreCondition> scenePreCondtionCreate(String scenesId) {
        return ScenePreConditionManager.getInstance().scenePreCondtionCreate(scenesId);
    }

    public List<SmartSceneBean> getManualSceneBeans() {
        return SceneCacheDataManager.getInstance().getManualSceneBeans();
    }

    public List<SmartSceneBean> getRecommendSmartScenes() {
        return SceneCacheDataManager.getInstance().getRecommendSmartScenes();
    }

    public List<SmartSceneBean> getRecommendManualScenes() {
        return SceneCacheDataManager.getInstance().getRecommendManualScenes();
    }

    public List<SmartSceneBean> getSmartSceneBeans() {
        return SceneCacheDataManager.getInstance().getSmartSceneBeans();
    }

    public Map<String, SmartSceneBean> getSceneBeanMap() {
        return SceneCacheDataManager.getInstance().getSceneBeanMap();
    }

    public void clearSceneMap(){
        SceneCacheDataManager.getInstance().clearMap();
    }

    public SmartSceneBean getSmartSceneBeanBySceneId(String sceneId){
        // Reads the id-to-scene map held by SceneCacheDataManager directly rather than a copy made
        // here.
        return SceneCacheDataManager.getInstance().getSceneBeanMap().get(sceneId);
    }

    public void removeScene(String sceneId) {
        SceneCacheDataManager.getInstance().removeScene(sceneId);
    }

    public void updateSceneBeanMap(SmartSceneBean smartSceneBean){
        // Writes straight into the shared map keyed by the bean's id, so a bean whose id is
        // already present replaces that entry; smartSceneBean must be non-null because getId is
        // called on it.
        SceneCacheDataManager.getInstance().getSceneBeanMap().put(smartSceneBean.getId(), smartSceneBean);
    }

    public SmartSceneBean getCurEditSmartSceneBean() {
        return SceneCacheDataManager.getInstance().getCurEditSmartSceneBean();
    }

    public void setCurEditSmartSceneBean(SmartSceneBean bean) {
        SceneCacheDataManager.getInstance().setCurEditSmartSceneBean(bean);
    }

    public void updateSceneList(List<SceneBean> list) {
        SceneCacheDataManager.getInstance().updateSceneList(list);
    }

    /**
     * The request methods return nothing here; results arrive through the listener types declared
     * in SceneCacheDataManager.
     */
    public void getSceneList(SceneCacheDataManager.SceneDataRequestListener listener) {
        SceneCacheDataManager.getInstance().getSceneList(listener);
    }

    public void getSceneDetail(String sceneId, SceneCacheDataManager.SceneDataDetailRequestListener listener) {
        SceneCacheDataManager.getInstance().getSceneDetail(sceneId, listener);
    }

    public void getRecommedSceneList(SceneCacheDataManager.SceneDataRequestListener listener) {
        SceneCacheDataManager.getInstance().getRecommedSceneList(listener);
    }

    public void getDevSceneList(String deviceId, SceneCacheDataManager.SceneDataRequestListener listener) {
        SceneCacheDataManager.getInstance().getDevSceneList(deviceId, listener);
    }

    public void saveSceneDevUiid(String deviceId, String uiid) {
        SceneCacheDataManager.getInstance().saveSceneDevUiid(deviceId, uiid);
    }

    public String getSceneDevUiid(String deviceId) {
        return SceneCacheDataManager.getInstance().getSceneDevUiid(deviceId);
    }

    public void getSceneAppearances(SceneCacheDataManager.SceneAppearanceListener listener) {
        SceneCacheDataManager.getInstance().getSceneAppearances(listener);
    }

    public List<String> getSceneBgs() {
        return SceneCacheDataManager.getInstance().getSceneBgs();
    }

    public List<String> getSceneColors() {
        return SceneCacheDataManager.getInstance().getSceneColors();

    }

    public List<String> getSceneIcons() {
        return SceneCacheDataManager.getInstance().getSceneIcons();

    }

    public void onDestroy() {
        SceneCacheDataManager.getInstance().onDestroy();
    }

    public void addColloections(List<SmartSceneBean> collections){
        SceneCacheDataManager.getInstance().addColloections(collections);
    }

    public List<SmartSceneBean> getCollectionsManual(){
        return SceneCacheDataManager.getInstance().getCollectionsManaul();
    }

    public List<SmartSceneBean> getCollectionsSmart(){
        return SceneCacheDataManager.getInstance().getCollectionsSmart();
    }

}
