/*
 * Listener for ITuyaBleManager.startBleOta: progress percentages, then success, or failure with a
 * code and message.
 */
package com.tuya.smart.android.ble.api;

public interface OnBleUpgradeListener {
    void onUpgrade(int percent);

    void onSuccess();

    void onFail(String code, String msg);
}
