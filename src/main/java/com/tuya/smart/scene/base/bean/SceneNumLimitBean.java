package com.tuya.smart.scene.base.bean;

public class SceneNumLimitBean {
    private String sceneLimit;
    private String automationLimit;

    public String getSceneLimit() {
        return sceneLimit;
    }

    public String getAutomationLimit() {
        return automationLimit;
    }
}
