/*
 * Serializable record of one action within a scene run log, with a nested Detail type for per-item
 * results. The outer bean names the action, its entity, executor and run time, carries an error
 * code and message, and holds a list of Detail entries, each with an id, name, message, integer
 * status and icon. Both classes are plain accessors with no defaults, so every reference is null
 * and every int 0 until set.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

/**
 * One action of a scene run: the action and its entity, when it ran, its status, error and the
 * finer details (per device) of a failure.
 */
public class SceneLogDetailBean implements java.io.Serializable {
    /**
     * Null, not an empty list, when never set.
     */
    private List<Detail> detail;
    private String actionId;
    private String actionEntityId;
    private String actionEntityName;
    /**
     * Kept as a string, unlike the long execTime of SceneLogResBean.SceneLog, so no time parsing
     * happens here.
     */
    private String executeTime;
    /**
     * A raw List with no element type, so callers must cast what they read from it.
     */
    private List execStatus;
    private String errorCode;
    private String errorMsg;
    private String actionEntityUrl;
    private String actionExecutor;

    public List<Detail> getDetail() { return detail; }
    public void setDetail(List<Detail> detail) { this.detail = detail; }
    public String getActionId() { return actionId; }
    public void setActionId(String actionId) { this.actionId = actionId; }
    public String getActionEntityId() { return actionEntityId; }
    public void setActionEntityId(String actionEntityId) { this.actionEntityId = actionEntityId; }
    public String getActionEntityName() { return actionEntityName; }
    public void setActionEntityName(String actionEntityName) { this.actionEntityName = actionEntityName; }
    public String getExecuteTime() { return executeTime; }
    public void setExecuteTime(String executeTime) { this.executeTime = executeTime; }
    public List getExecStatus() { return execStatus; }
    public void setExecStatus(List execStatus) { this.execStatus = execStatus; }
    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public String getActionEntityUrl() { return actionEntityUrl; }
    public void setActionEntityUrl(String actionEntityUrl) { this.actionEntityUrl = actionEntityUrl; }
    public String getActionExecutor() { return actionExecutor; }
    public void setActionExecutor(String actionExecutor) { this.actionExecutor = actionExecutor; }

    /**
     * Static nested, so a Detail can be created without an outer instance; its status is a bare
     * int with no range check.
     */
    public static class Detail implements java.io.Serializable {
        private String detailId;
        private String detailName;
        private String msg;
        private int status;
        private String icon;

        public String getDetailId() { return detailId; }
        public void setDetailId(String detailId) { this.detailId = detailId; }
        public String getDetailName() { return detailName; }
        public void setDetailName(String detailName) { this.detailName = detailName; }
        public String getMsg() { return msg; }
        public void setMsg(String msg) { this.msg = msg; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
    }
}
