/*
 * Plain data holder for one module's upgrade record, with getters and setters and no logic. It
 * decides nothing about when to upgrade; it only carries the status code, versions, timing, size
 * and descriptive texts.
 */
package com.tuya.smart.android.device.bean;

/**
 * Firmware upgrade state of one module of a device. upgradeStatus: 0 no new firmware, 1 a new
 * one is available, 2 upgrading, 3 done, 4 failed, 5 waiting for the device to wake up.
 */
public class UpgradeInfoBean {
    /**
     * Reads 0, no new firmware, when never set, since int fields start at zero.
     */
    private int upgradeStatus;
    /**
     * version and currentVersion are plain strings; nothing here compares or orders them, so
     * deciding which is newer is up to the caller.
     */
    private String version;
    private String currentVersion;
    /**
     * type is a number and typeDesc a text; the class keeps them independent and checks neither
     * against the other.
     */
    private int type;
    private String typeDesc;
    private int upgradeType;
    private String desc;
    private String upgradingDesc;
    /**
     * Both times are longs with no unit fixed by this class, and they stay 0 until set.
     */
    private long lastUpgradeTime;
    private long firmwareDeployTime;
    private int timeout;
    /**
     * A long, so sizes above Integer.MAX_VALUE (2147483647) still fit.
     */
    private long fileSize;
    private int controlType;
    private String downloadingDesc;

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUpgradingDesc() {
        return upgradingDesc;
    }

    public void setUpgradingDesc(String upgradingDesc) {
        this.upgradingDesc = upgradingDesc;
    }

    public long getLastUpgradeTime() {
        return lastUpgradeTime;
    }

    public void setLastUpgradeTime(long lastUpgradeTime) {
        this.lastUpgradeTime = lastUpgradeTime;
    }

    public long getFirmwareDeployTime() {
        return firmwareDeployTime;
    }

    public void setFirmwareDeployTime(long firmwareDeployTime) {
        this.firmwareDeployTime = firmwareDeployTime;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public String getDownloadingDesc() {
        return downloadingDesc;
    }

    public void setDownloadingDesc(String downloadingDesc) {
        this.downloadingDesc = downloadingDesc;
    }
}
