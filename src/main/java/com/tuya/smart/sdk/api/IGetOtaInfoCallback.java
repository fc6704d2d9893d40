/*
 * Callback for a firmware check. Unlike most callbacks here, its failure method is onFailure,
 * taking code and error strings.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

/**
 * Answer to a firmware upgrade check: one entry per firmware kind of the device.
 */
public interface IGetOtaInfoCallback {

    void onSuccess(List<UpgradeInfoBean> list);

    void onFailure(String code, String error);
}
