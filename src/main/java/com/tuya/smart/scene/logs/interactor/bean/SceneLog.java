/*
 * One scene run as fetched for the log list: which rule ran, when, with what result code and
 * messages, and its event id. Setters fill every field, but getters exist only for the fields the
 * list reads.
 */
package com.tuya.smart.scene.logs.interactor.bean;

public class SceneLog {
    private String ruleId;
    private String ruleName;
    private long execTime;
    private int execResult;
    private String execResultMsg;
    private String execMessage;
    /**
     * Together with execTime, this is the key getMoreSceneLogs takes to fetch the rows after this
     * one.
     */
    private String eventId;

    public String getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public long getExecTime() {
        return execTime;
    }

    public int getExecResult() {
        return execResult;
    }

    public String getExecResultMsg() {
        return execResultMsg;
    }

    public String getExecMessage() {
        return execMessage;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Set-only here: no getter reads failureCause or uid back.
     */
    private String failureCause;
    private String uid;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setExecResult(int execResult) {
        this.execResult = execResult;
    }

    public void setExecMessage(String execMessage) {
        this.execMessage = execMessage;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setExecTime(long execTime) {
        this.execTime = execTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setExecResultMsg(String execResultMsg) {
        this.execResultMsg = execResultMsg;
    }
}
