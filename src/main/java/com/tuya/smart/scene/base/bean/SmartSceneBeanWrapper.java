/*
 * Holds one SmartSceneBean fixed at construction; the getter returns that same instance, so
 * changes made through it show in the wrapper.
 */
package com.tuya.smart.scene.base.bean;

/** A scene as one row of the scene list. */
public class SmartSceneBeanWrapper {
    private final SmartSceneBean sceneBean;

    public SmartSceneBeanWrapper(SmartSceneBean sceneBean) {
        this.sceneBean = sceneBean;
    }

    public SmartSceneBean getSceneBean() {
        return sceneBean;
    }
}
