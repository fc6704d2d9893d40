/*
 * Serializable model of one scene or automation: identity and look strings, state flags, a match
 * type and three lists of SceneTask actions, SceneCondition conditions and PreCondition
 * preconditions. setStickyOnTop and setDisplayColor write the same fields as setTop and
 * setCoverColor, so whichever of a pair runs last decides the value read back.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.ArrayList;
import java.util.List;

/**
 * A scene (run by hand) or automation (conditions set): its look, its actions, conditions and preconditions, how conditions combine (matchType 1 any, 2 all) and its state.
 */
public class SceneBean implements java.io.Serializable {
    private String id;
    private String name;
    private String code;
    private String background;
    private String coverColor;
    private String coverIcon;
    /**
     * False until set, so a freshly built bean reads as disabled.
     */
    private boolean enabled;
    private boolean top;
    /**
     * Plain int with no check; it is 0 until set, which is neither of the two values the class
     * comment names.
     */
    private int matchType;
    private boolean boundForPanel;
    private boolean newLocalScene;
    private boolean localLinkage;
    private long disableTime;
    private boolean cached;
    /**
     * Initialised here so getActions never returns null for a new bean and actions can be added
     * straight through it; setActions(null) undoes that.
     */
    private List<SceneTask> actions = new ArrayList<>();
    private List<SceneCondition> conditions = new ArrayList<>();
    /**
     * Also starts empty, so a scene with no preconditions holds an empty list rather than null
     * unless setPreConditions(null) is called.
     */
    private List<PreCondition> preConditions = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getCoverColor() {
        return coverColor;
    }

    public void setCoverColor(String coverColor) {
        this.coverColor = coverColor;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public boolean isBoundForPanel() {
        return boundForPanel;
    }

    public void setBoundForPanel(boolean boundForPanel) {
        this.boundForPanel = boundForPanel;
    }

    public boolean isNewLocalScene() {
        return newLocalScene;
    }

    public void setNewLocalScene(boolean newLocalScene) {
        this.newLocalScene = newLocalScene;
    }

    public boolean isLocalLinkage() {
        return localLinkage;
    }

    public void setLocalLinkage(boolean localLinkage) {
        this.localLinkage = localLinkage;
    }

    public long getDisableTime() {
        return disableTime;
    }

    public void setDisableTime(long disableTime) {
        this.disableTime = disableTime;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public List<SceneTask> getActions() {
        return actions;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes show through
     * getActions.
     */
    public void setActions(List<SceneTask> actions) {
        this.actions = actions;
    }

    public List<SceneCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<SceneCondition> conditions) {
        this.conditions = conditions;
    }

    public List<PreCondition> getPreConditions() {
        return preConditions;
    }

    public void setPreConditions(List<PreCondition> preConditions) {
        this.preConditions = preConditions;
    }

    /** Pins the scene at the top of the list. */
    public void setStickyOnTop(boolean stickyOnTop) {
        // Writes the same field as setTop; there is no matching getter, so read it back with
        // isTop.
        this.top = stickyOnTop;
    }

    /** The cover colour, as the scene editor names it. */
    public void setDisplayColor(String displayColor) {
        // Same field as setCoverColor, so getCoverColor returns whichever of the two was written
        // last.
        this.coverColor = displayColor;
    }
}
