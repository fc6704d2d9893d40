package com.tuya.smart.scene.api;

public class SceneMainService {
    private String executeActivityClassName;

    public String getExecuteActivityClassName() {
        return executeActivityClassName;
    }
}
