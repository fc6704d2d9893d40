package com.tuya.smart.scene.api;

/**
 * Scene data for panels.
 */
public abstract class SceneDataService extends unnamed.Service2 {
    /** Whether the automation is enabled; null when it is not known. */
    public abstract Boolean isAutomationEnabled(String sceneId);
}
