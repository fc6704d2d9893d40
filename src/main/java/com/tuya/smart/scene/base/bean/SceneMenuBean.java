/*
 * Serializable base that holds only a scene id; SmartSceneBean inherits it and fills it from the
 * SDK scene.
 */
package com.tuya.smart.scene.base.bean;

/**
 * A scene as the scene menus and the run entry point see it: its id.
 */
public class SceneMenuBean implements java.io.Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
