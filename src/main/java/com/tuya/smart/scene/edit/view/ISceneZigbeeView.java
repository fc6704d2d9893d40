package com.tuya.smart.scene.edit.view;

public interface ISceneZigbeeView {
    void showResults(java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneTask> p0, java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneTask> p1, java.util.Map<String,Integer> p2);

    void setHeights(int p0, int p1);

    void onAllTasksStored();
}
