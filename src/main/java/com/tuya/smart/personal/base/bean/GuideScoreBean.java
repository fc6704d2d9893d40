/*
 * Mutable holder of three values with plain getters and setters: a last guide score, a start count
 * and a last start time. It has no logic of its own, so callers decide the units and when the
 * count changes.
 */
package com.tuya.smart.personal.base.bean;

public class GuideScoreBean {
    private long lastGuideScore;
    private int startCount;
    private long lastStartTime;

    public long getLastGuideScore() {
        return lastGuideScore;
    }

    public void setLastGuideScore(long lastGuideScore) {
        this.lastGuideScore = lastGuideScore;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public void setLastStartTime(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public long getLastStartTime() {
        return lastStartTime;
    }
}
