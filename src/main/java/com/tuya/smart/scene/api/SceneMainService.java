/*
 * Gives the class name of the activity that executes a scene.
 */
package com.tuya.smart.scene.api;

public abstract class SceneMainService extends unnamed.Service2 {
    private String executeActivityClassName;

    public abstract String getExecuteActivityClassName();
}
