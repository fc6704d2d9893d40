package com.tuya.smart.android.blemesh.bean;

/**
 * Firmware upgrade state of one module of a device, as the cloud reports it: the module type
 * (0 device, 2 gateway) and its upgrade status (1 upgrading).
 */
public class BLEUpgradeBean {
    private int upgradeType;
    private int upgradeStatus;

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }
}
