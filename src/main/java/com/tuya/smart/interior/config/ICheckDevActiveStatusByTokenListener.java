/*
 * Results of a token poll as cloud records: GwDevResp for devices found or online,
 * ConfigErrorRespBean for failures.
 */
package com.tuya.smart.interior.config;

import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.interior.device.bean.GwDevResp;

import java.util.List;

/** What a token poll finds: devices seen, a device online, devices that failed. */
public interface ICheckDevActiveStatusByTokenListener {
    void onFind(List<GwDevResp> list);

    /**
     * Delivers one device at a time, as it comes online.
     */
    void onDevOnline(GwDevResp devResp);

    void onFindErrorList(List<ConfigErrorRespBean> errorList);
}
