/*
 * Shows face person groups, either on their own or together with the scene conditions that go with
 * them.
 */
package com.tuya.smart.scene.condition.view;

public interface IFaceDetectView {
    void showFaceListWithConditions(java.util.List<com.tuya.smart.scene.base.bean.FacePersonGroupBean> p0, java.util.List<com.tuya.smart.home.sdk.bean.scene.SceneCondition> p1);

    void showFaceList(java.util.List<com.tuya.smart.scene.base.bean.FacePersonGroupBean> p0);
}
