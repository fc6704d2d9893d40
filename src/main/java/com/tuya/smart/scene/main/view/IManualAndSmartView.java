package com.tuya.smart.scene.main.view;

public interface IManualAndSmartView {
    void updateScene(int p0, com.tuya.smart.scene.base.bean.SmartSceneBean p1, int p2);

    void showEmpty();

    void showScenes(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> p0, int p1);
}
