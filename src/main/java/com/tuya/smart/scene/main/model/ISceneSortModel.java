/*
 * Both operations take beans; the sort takes the whole list in its new order rather than indexes.
 */
package com.tuya.smart.scene.main.model;

import com.tuya.smart.scene.base.bean.SmartSceneBean;

import java.util.List;

/** Saves a new scene order, or deletes a scene. */
public interface ISceneSortModel {
    void sortScenes(List<SmartSceneBean> smartSceneBeans);

    void deleteScene2(SmartSceneBean sceneBean);

    void onDestroy();
}
