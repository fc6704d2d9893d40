package com.tuya.smart.camera.uiview.bean;

/**
 * One recorded time slice: start and end (seconds since the epoch), where playing starts, and the
 * slice's kind prefix (event type).
 */
public class TimePieceBean implements Comparable<TimePieceBean> {
    private int startTime;
    private int endTime;
    private int playTime;
    private Integer prefix;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public Integer getPrefix() {
        return prefix;
    }

    public void setPrefix(Integer prefix) {
        this.prefix = prefix;
    }

    public long getStartTimeInMillisecond() {
        return startTime * 1000L;
    }

    /** Slices sort by their start time. */
    @Override
    public int compareTo(TimePieceBean other) {
        return Integer.compare(startTime, other.startTime);
    }
}
