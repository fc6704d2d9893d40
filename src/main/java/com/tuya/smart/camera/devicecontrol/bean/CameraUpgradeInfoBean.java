/*
 * Firmware upgrade data filled through the nested Builder, which writes straight into a single
 * bean instance. Apart from infoBean, which has a public setter, fields can only be written
 * through the Builder.
 */
package com.tuya.smart.camera.devicecontrol.bean;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

/**
 * A camera's firmware: current and new version, description, times, and the cloud's entry.
 */
public class CameraUpgradeInfoBean {
    /**
     * Time fields are longs with no unit fixed by this class; they stay 0 when never set.
     */
    private long lastUpgradeTime;
    private String currentVersion;
    private String version;
    private String desc;
    private long firmwareDeployTime;
    /**
     * The Builder never sets this; attach it with setInfoBean after build, otherwise it stays
     * null.
     */
    private UpgradeInfoBean infoBean;

    public long getLastUpgradeTime() {
        return lastUpgradeTime;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getVersion() {
        return version;
    }

    public String getDesc() {
        return desc;
    }

    public long getFirmwareDeployTime() {
        return firmwareDeployTime;
    }

    public UpgradeInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(UpgradeInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public static class Builder {
        /**
         * Made once per Builder, so every call on that Builder writes into this one bean.
         */
        private final CameraUpgradeInfoBean bean = new CameraUpgradeInfoBean();

        public Builder lastUpgradeTime(long time) {
            bean.lastUpgradeTime = time;
            return this;
        }

        public Builder currentVersion(String currentVersion) {
            bean.currentVersion = currentVersion;
            return this;
        }

        public Builder version(String version) {
            bean.version = version;
            return this;
        }

        public Builder desc(String desc) {
            bean.desc = desc;
            return this;
        }

        public Builder firmwareDeployTime(long time) {
            bean.firmwareDeployTime = time;
            return this;
        }

        /**
         * Returns the same bean on every call with no copy made, so Builder calls after build
         * still change the bean already handed out.
         */
        public CameraUpgradeInfoBean build() {
            return bean;
        }
    }
}
