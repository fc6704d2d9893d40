/*
 * Holds a product's panel settings as plain strings and one flag, with no logic; ProductBean
 * creates an empty one by default.
 */
package com.tuya.smart.sdk.bean;

/**
 * Which panel a product opens: its ui id, the panel type and release phase.
 */
public class UiInfo {
    /**
     * All strings stay null until set, and nothing checks their values.
     */
    private String ui;
    private String type;
    private String phase;
    private String name;
    /**
     * Boxed Boolean with three states: true, false, and null when unset; unboxing null throws
     * NullPointerException.
     */
    private Boolean rnFind;
    private String appRnVersion;

    public String getUi() {
        return ui;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getRnFind() {
        return rnFind;
    }

    public void setRnFind(Boolean rnFind) {
        this.rnFind = rnFind;
    }

    public String getAppRnVersion() {
        return appRnVersion;
    }

    public void setAppRnVersion(String appRnVersion) {
        this.appRnVersion = appRnVersion;
    }
}
