/*
 * Receives the outcome of fetching a device's upgrade info: a list of upgrade entries on success,
 * or a code and message on failure.
 */
package com.tuya.smart.panel.newota.view;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

/**
 * Told a device's firmware upgrade info, or why it could not be had.
 */
public interface IUpdateInfoParse {
    void onReceivedInfo(List<UpgradeInfoBean> upgradeInfoList);

    void onError(String code, String error);
}
