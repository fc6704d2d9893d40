/*
 * A mutable holder for one row of the scene-log list. It pairs the row's date, already split into
 * text parts, with a run's result code, messages, event id and time. It does no formatting or
 * checking, so whoever fills it must set each part; strings left unset read as null and numbers as
 * zero. type and sceneId can be written but have no getter here.
 */
package com.tuya.smart.scene.logs.presenter.bean;

public class LogStatusBean {
    private String date;
    private String month;
    private String day;
    private String weekend;
    private int type;
    private int executeResult;
    private String executeMessage;
    private String execResultMsg;
    private String eventId;
    /**
     * Stored as a raw long in whatever unit the caller supplies. The date strings are not derived
     * from it, so the two can disagree if they are set from different sources.
     */
    private long execTime;
    private String sceneId;

    public void setDate(String date) {
        this.date = date;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setWeekend(String weekend) {
        this.weekend = weekend;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExecuteResult(int executeResult) {
        this.executeResult = executeResult;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getWeekend() {
        return weekend;
    }

    public String getExecuteMessage() {
        return executeMessage;
    }

    public String getDate() {
        return date;
    }

    public int getExecuteResult() {
        return executeResult;
    }

    public String getExecResultMsg() {
        return execResultMsg;
    }

    public String getEventId() {
        return eventId;
    }

    public long getExecTime() {
        return execTime;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setExecuteMessage(String executeMessage) {
        this.executeMessage = executeMessage;
    }

    public void setExecResultMsg(String execResultMsg) {
        this.execResultMsg = execResultMsg;
    }

    public void setExecTime(long execTime) {
        this.execTime = execTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
