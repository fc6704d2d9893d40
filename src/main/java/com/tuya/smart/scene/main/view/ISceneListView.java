/*
 * Callbacks for the scene list screen. The first six methods are required. Every other method has
 * an empty default body, so an implementation overrides only the clicks, refresh states and
 * updates it uses, and the rest do nothing.
 */
package com.tuya.smart.scene.main.view;

import java.util.List;
import unnamed.SceneItemChangedEvent;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;

public interface ISceneListView {
    void showTitle(String title);

    void showSceneList(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> scenes);

    void switchTab(int tab, boolean reset);

    void showEmpty();

    void showNoPermission();

    void onPersonalInfoChanged();

    default void onItemClick(SmartSceneBean sceneBean, int position, int type) {
        
    }

    default void onEditClick(SmartSceneBean sceneBean, int position) {
        
    }

    default void onAddEditClick(SmartSceneBean sceneBean, int position) {
        
    }

    default void onSmartSwitchClick(SmartSceneBean sceneBean, int position) {
        
    }

    default void startRefreshing() {
        
    }

    default void stopRefreshing() {
        
    }

    /**
     * The default ignores both the list and isNewData.
     */
    default void showScenes(List<SmartSceneBeanWrapper> list, boolean isNewData) {
        
    }

    default void updateSceneEnabled(String sceneId, boolean enabled) {
        
    }

    default void setTitleVisible(boolean val) {
        
    }
}
