/*
 * Narrows the device cache to what pairing needs: turning a cloud report into a cached device,
 * listing devices, fetching one device or a gateway's sub-devices, and tagging requests.
 * DevListCacheManager implements it over the SDK data manager.
 */
package com.tuya.smart.interior.device;

import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** The device cache as pairing sees it: a device the cloud reported becomes a cached DeviceBean. */
public interface ITuyaDeviceDataCacheManager {
    /**
     * In DevListCacheManager, this returns the cached bean, or null when the report has no gateway
     * id.
     */
    DeviceBean gwToDeviceBean(GwDevResp devResp);

    /**
     * DevListCacheManager builds a new list across all homes on each call.
     */
    List<DeviceBean> getDevList();

    /** The device as the cloud has it now (also refreshed in the cache). */
    void getDevice(String devId, com.tuya.smart.sdk.api.ITuyaDataCallback<DeviceBean> callback);

    /** A gateway's sub-devices as the cloud has them now. */
    void getSubDevList(String gwId, com.tuya.smart.sdk.api.ITuyaDataCallback<List<DeviceBean>> callback);

    /** Tags the next requests with the pairing report's trace id and business domain. */
    void setTraceIdAndBizDm(String traceId, String bizDm);
}
