package com.tuya.smart.camera.devicecontrol.ota;

import com.tuya.smart.camera.devicecontrol.bean.CameraUpgradeInfoBean;

/**
 * Firmware upgrade information of one camera.
 */
public interface IIPCOTAManager {

    /** Asks the cloud for the camera's firmware; the answer is posted as a FIRMWARE_UPGRADE event. */
    void requestUpgradeInfo();

    /** The last firmware information, null before any answer. */
    CameraUpgradeInfoBean getUpgradeInfo();

    /** Releases the manager. */
    void release();
}
