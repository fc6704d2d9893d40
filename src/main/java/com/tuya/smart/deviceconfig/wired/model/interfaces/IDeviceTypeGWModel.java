/*
 * Abstracts the wired-gateway search: it is started and stopped by call, a found gateway's HgwBean
 * comes back for its product info, and the collected list is read afterwards.
 */
package com.tuya.smart.deviceconfig.wired.model.interfaces;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.deviceconfig.base.bean.GwInfoBean;

import java.util.List;

/**
 * Searching wired gateways on the local network: a found one is reported (103), its product info
 * asked for (107 when got, 108 when not).
 */
public interface IDeviceTypeGWModel {
    List<GwInfoBean> getGwInfoList();

    void startSearch();

    void requestProductInfo(HgwBean data);

    void stopSearch();
}
