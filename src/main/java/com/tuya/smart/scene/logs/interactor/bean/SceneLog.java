package com.tuya.smart.scene.logs.interactor.bean;

public class SceneLog {
    private String ruleId;
    private String ruleName;
    private long execTime;
    private int execResult;
    private String execResultMsg;
    private String execMessage;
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
}
