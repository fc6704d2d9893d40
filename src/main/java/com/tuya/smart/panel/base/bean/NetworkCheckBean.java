/*
 * Per-row state of a device network check: the text shown while the check runs and the text for
 * its result, a tip, two icon resource ids and three flags. Everything starts at Java defaults
 * (null texts, 0 ids, false flags) until the screen fills it in.
 */
package com.tuya.smart.panel.base.bean;

/**
 * One row of a device's network check: its name and icons while checking, and its result.
 */
public class NetworkCheckBean {
    private String checkName;
    private String resultCheckName;
    private String checkTips;
    private int resId;
    private int resBackId;
    private boolean checked;
    /**
     * Kept apart from checked and set on its own, so reading one flag says nothing about the
     * other.
     */
    private boolean finishedCheck;
    private boolean showLeft;

    public String getCheckName() { return checkName; }
    public void setCheckName(String checkName) { this.checkName = checkName; }
    public String getResultCheckName() { return resultCheckName; }
    public void setResultCheckName(String resultCheckName) { this.resultCheckName = resultCheckName; }
    public String getCheckTips() { return checkTips; }
    public void setCheckTips(String checkTips) { this.checkTips = checkTips; }
    public int getResId() { return resId; }
    public void setResId(int resId) { this.resId = resId; }
    public int getResBackId() { return resBackId; }
    public void setResBackId(int resBackId) { this.resBackId = resBackId; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public boolean isFinishedCheck() { return finishedCheck; }
    public void setFinishedCheck(boolean finishedCheck) { this.finishedCheck = finishedCheck; }
    public boolean isShowLeft() { return showLeft; }
    public void setShowLeft(boolean showLeft) { this.showLeft = showLeft; }
}
