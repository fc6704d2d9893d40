/*
 * Callbacks for a scene list: update one row by position with a code, show all scenes of a type,
 * or show the empty state.
 */
package com.tuya.smart.scene.main.view;

public interface IManualAndSmartView {
    void updateScene(int position, com.tuya.smart.scene.base.bean.SmartSceneBean bean, int code);

    void showEmpty();

    void showScenes(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> scenes, int type);
}
