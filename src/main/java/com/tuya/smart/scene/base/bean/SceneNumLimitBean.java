package com.tuya.smart.scene.base.bean;

public class SceneNumLimitBean {
    private int sceneLimit;
    private int automationLimit;

    public int getSceneLimit() {
        return sceneLimit;
    }

    public int getAutomationLimit() {
        return automationLimit;
    }
}
