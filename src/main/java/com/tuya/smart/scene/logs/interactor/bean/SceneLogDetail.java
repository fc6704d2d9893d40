/*
 * One action's outcome within a scene run. It holds the action and its entity, when it ran, an
 * untyped status list, an error code and message, a link, an executor, and a list of
 * ExecExceptionDetail items. Every field has a setter, but only the entity name and the error
 * message can be read back. Those are the two values the log page's detail toast prints.
 */
package com.tuya.smart.scene.logs.interactor.bean;

public class SceneLogDetail {
    private String actionId;
    private String actionEntityId;
    private String actionEntityName;
    private String executeTime;
    /**
     * A raw List: its element type is not fixed here, so readers must cast its items.
     */
    private java.util.List execStatus;
    private String errorCode;
    private String errorMsg;
    private String actionUrl;
    private String actionExecutor;

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionEntityId(String actionEntityId) {
        this.actionEntityId = actionEntityId;
    }

    public void setActionEntityName(String actionEntityName) {
        this.actionEntityName = actionEntityName;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public void setExecStatus(java.util.List execStatus) {
        this.execStatus = execStatus;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setActionExecutor(String actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    /**
     * An ordinary field like the others, declared after the setters; it is null until set.
     */
    private java.util.List<com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail> execExceptionDetailList;

    public void setExecExceptionDetailList(java.util.List<com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail> execExceptionDetailList) {
        this.execExceptionDetailList = execExceptionDetailList;
    }

    /**
     * Printed as-is by the log page, so a null name appears as the text "null".
     */
    public String getActionEntityName() {
        return actionEntityName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
