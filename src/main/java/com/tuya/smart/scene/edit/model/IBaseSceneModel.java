/*
 * Declares the scene editor's data and actions. It exposes the scene bean with its conditions,
 * tasks and original actions, and flags for modified, finished, top and match type. It also
 * declares calls to create, save, modify, delete, enable or disable a scene, configure or
 * reconfigure local tasks, retry failed ones, query condition types and load the scene detail.
 * Callers read state through the getters and change it only through these calls.
 */
package com.tuya.smart.scene.edit.model;

import java.util.List;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface IBaseSceneModel {
    void markFinished();

    boolean isFinished();

    List<SceneTask> getActions();

    void deleteTask(SceneTask sceneTask, int deviceSize);

    void deleteScene();

    void removeRecommendScene();

    String getSceneName();

    void createScene(SmartSceneBean sceneBean);

    void saveRecommendScene(SmartSceneBean sceneBean);

    void modifyScene(SmartSceneBean sceneBean);

    List<SceneTask> getTaskList();

    void deleteCondition(SceneCondition sceneCondition, int deviceSize);

    void setModified();

    List<SceneCondition> getConditionList();

    List<SceneCondition> getFaceDetectConditions(String str);

    SmartSceneBean getSceneBean();

    List<SceneCondition> getConditions();

    boolean isModified();

    boolean isTop();

    void setTop(boolean isSticky);

    int getMatchType();

    void setMatchType(int matchType);

    List<SceneTask> getOriginalActions();

    void configLocalScene(List<SceneTask> sceneTaskList, List<SceneTask> taskList);

    void reconfigLocalScene(List<SceneTask> taskWithoutDeleted);

    void retryFailedTasks(int code);

    boolean hasUnsupportedActions();

    void queryConditionTypes();

    void enableScene(final String sceneId);

    void disableScene(final String sceneId);

    void loadSceneDetail(boolean requestNewData);



    boolean isRecommended();
}
