/*
 * setOtaListener goes before startOta, because the upgrade's progress and result reach only that
 * listener. The automatic-upgrade switch state is an int.
 */
package com.tuya.smart.sdk.api;

/**
 * Firmware upgrade of one device: check for new firmware, start the upgrade (reported to the
 * listener), and the device's automatic-upgrade switch.
 */
public interface ITuyaOta {

    void setOtaListener(IOtaListener listener);

    void getOtaInfo(IGetOtaInfoCallback callback);

    void startOta();

    void getAutoUpgradeSwitchState(ITuyaDataCallback<Integer> callback);

    void changeAutoUpgradeSwitchState(int state, IResultCallback callback);

    void onDestroy();
}
