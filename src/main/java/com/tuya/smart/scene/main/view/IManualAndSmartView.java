package com.tuya.smart.scene.main.view;

public interface IManualAndSmartView {
    void a(int p0, com.tuya.smart.scene.base.bean.SmartSceneBean p1, int p2);

    void a();

    void a(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> p0, int p1);
}
