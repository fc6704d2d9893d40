package com.tuya.smart.camera.uiview.bean;

public class TimePieceBean {
    private int playTime;
    private Integer prefix;
    private int startTime;
    private int endTime;

    public void setPlayTime(int p0) {
        this.playTime = p0;
    }

    public Integer getPrefix() {
        return prefix;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getPlayTime() {
        return playTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public Object getStartTimeInMillisecond() {
        throw new UnsupportedOperationException("TimePieceBean.getStartTimeInMillisecond");
    }
}
