/*
 * sceneLimit and automationLimit are two int caps held by plain accessors; both stay 0 until their
 * setters run.
 */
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

    public void setSceneLimit(int sceneLimit) {
        this.sceneLimit = sceneLimit;
    }

    public void setAutomationLimit(int automationLimit) {
        this.automationLimit = automationLimit;
    }
}
