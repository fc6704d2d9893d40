package com.tuya.smart.camera.devicecontrol.bean;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

public class CameraUpgradeInfoBean {
    private UpgradeInfoBean infoBean;

    public void setInfoBean(UpgradeInfoBean p0) {
        this.infoBean = p0;
    }

    public UpgradeInfoBean getInfoBean() {
        return infoBean;
    }
}
