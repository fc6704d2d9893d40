/*
 * Wraps one scene action for a row that shows how running it went. The constructor copies the
 * action's id, executor, target, name and property maps from the SDK SceneTask. The status fields
 * (executed, online, delay, delay finished, timed out) and the icon are filled in later by callers
 * through setters. The no-argument constructor builds an empty wrapper to be filled the same way.
 */
package com.tuya.smart.scene.base.bean;

import java.util.List;
import java.util.Map;

public class SceneTaskWrapper {
    private String actionExecutor;
    private String entityId;
    private boolean executeSuccess;
    /**
     * Holds the map the task's getter returned; the constructor makes no copy, and
     * setExtraProperty can replace it.
     */
    private java.util.Map<String,Object> extraProperty;
    private String devIconUrl;
    private String entityName;
    private boolean online;
    private boolean delay;
    private String deleyTime;
    private boolean timeOut;
    private String id;
    private boolean delayFinish;
    /**
     * Key to a list of display strings, kept as the task supplied it.
     */
    private Map<String, List<String>> actionDisplayNew;
    private Map<String, Object> executorProperty;

    /**
     * Leaves every field null or false for callers that fill it through setters.
     */
    public SceneTaskWrapper() {
    }

    /** A run row for the scene's action: its executor, target, name and values. */
    public SceneTaskWrapper(com.tuya.smart.home.sdk.bean.scene.SceneTask task) {
        // Only these seven values are copied: executeSuccess, online, delay, delayFinish and
        // timeOut start false, and devIconUrl and deleyTime start null until set.
        this.id = task.getId();
        this.actionExecutor = task.getActionExecutor();
        this.entityId = task.getEntityId();
        this.entityName = task.getEntityName();
        this.executorProperty = task.getExecutorProperty();
        this.extraProperty = task.getExtraProperty();
        this.actionDisplayNew = task.getActionDisplayNew();
    }

    public String getActionExecutor() {
        return actionExecutor;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setExecuteSuccess(boolean executeSuccess) {
        this.executeSuccess = executeSuccess;
    }

    public void setExtraProperty(java.util.Map<String,Object> extraProperty) {
        this.extraProperty = extraProperty;
    }

    public void setDevIconUrl(String devIconUrl) {
        this.devIconUrl = devIconUrl;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * The argument must not be null, because assigning it to the primitive field unboxes it.
     */
    public void setOnline(Boolean online) {
        this.online = online;
    }

    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    public void setDeleyTime(String deleyTime) {
        this.deleyTime = deleyTime;
    }

    public boolean isExecuteSuccess() {
        return executeSuccess;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public String getId() {
        return id;
    }

    public void setDelayFinish(boolean delayFinish) {
        this.delayFinish = delayFinish;
    }

    public String getDevIconUrl() {
        return devIconUrl;
    }

    public boolean isDelay() {
        return delay;
    }

    public boolean isDelayFinish() {
        return delayFinish;
    }

    public Map<String, List<String>> getActionDisplayNew() {
        return actionDisplayNew;
    }

    public java.util.Map<String,Object> getExtraProperty() {
        return extraProperty;
    }

    public Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }

    public boolean isTimeOut() {
        return timeOut;
    }
}
