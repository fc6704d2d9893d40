/*
 * The Zigbee result page: it receives stored and failed tasks with error codes keyed by entity id,
 * its heights, and an all-stored signal.
 */
package com.tuya.smart.scene.edit.view;

public interface ISceneZigbeeView {
    void showResults(java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneTask> succeeded, java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneTask> failed, java.util.Map<String,Integer> errorCodes);

    void setHeights(int dialogHeight, int listHeight);

    void onAllTasksStored();
}
