/*
 * Callbacks of a scene list screen, all empty defaults, so an implementer overrides only those it
 * needs. onItemClick takes position before type, the opposite of SceneListAdapter's listener, so
 * code bridging the two must reorder the arguments.
 */
package com.tuya.smart.list.ui.listener;

import java.util.List;
import unnamed.SceneItemChangedEvent;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;

public interface ISceneListView {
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

    default void showScenes(List<SmartSceneBeanWrapper> list, boolean isNewData) {
        
    }

    default void setLoadMoreAllowed(boolean val) {
        
    }

    default void onEvent(SceneItemChangedEvent event) {
        
    }
}
