package com.tuya.smart.interior.device;

import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** The device cache as pairing sees it: a device the cloud reported becomes a cached DeviceBean. */
public interface ITuyaDeviceDataCacheManager {
    DeviceBean gwToDeviceBean(GwDevResp devResp);

    List<DeviceBean> getDevList();
}
