/*
 * Plain holder for a count down page. The setters store values as given with no range checks, so
 * the caller must keep time between minTime and maxTime.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/**
 * A count down page: a time in seconds between minTime and maxTime (-1: no limit), and whether
 * the count down runs.
 */
public class ContentTypeCountDownBean extends AbsContentTypeViewBean {

    /**
     * -1 until set, the same default as the two limits.
     */
    private int time = -1;

    private int maxTime = -1;

    private int minTime = -1;

    private boolean isCounting;

    /**
     * Defaults to true, while isCounting starts as false.
     */
    private boolean needStartCounting = true;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public boolean isCounting() {
        return isCounting;
    }

    public void setIsCounting(boolean counting) {
        isCounting = counting;
    }

    public boolean isNeedStartCounting() {
        return needStartCounting;
    }

    public void setNeedStartCounting(boolean needStartCounting) {
        this.needStartCounting = needStartCounting;
    }
}
