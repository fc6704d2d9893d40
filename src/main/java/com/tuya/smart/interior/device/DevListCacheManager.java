/*
 * Adapts the SDK's data manager to the pairing cache interface. gwToDeviceBean turns a reported
 * device into a cached DeviceBean and files it under its home. getDevList gathers the devices of
 * every home, and the two fetch methods pass straight through to the data manager's queries. Each
 * instance wraps the manager it is given and holds no device data of its own.
 */
package com.tuya.smart.interior.device;

import com.tuya.smart.home.sdk.TuyaHomeDataManager;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/** The SDK's device cache seen by the pairing classes. */
public class DevListCacheManager implements ITuyaDeviceDataCacheManager {
    private final TuyaHomeDataManager data;

    public DevListCacheManager(TuyaHomeDataManager data) {
        this.data = data;
    }

    /** Builds the device from what the cloud reported and keeps it in the cache, in its home; null for no id. */
    @Override
    public DeviceBean gwToDeviceBean(GwDevResp devResp) {
        // Without a gateway id there is nothing to key the cache on, so null comes back and
        // nothing is stored.
        if (devResp == null || devResp.getGwId() == null) {
            return null;
        }
        // Starts from the cached bean when one exists, so fields the report lacks, such as its
        // product, survive the update.
        DeviceBean bean = data.getDeviceBean(devResp.getGwId());
        if (bean == null) {
            bean = new DeviceBean();
        }
        // These fields are overwritten even when the report's value is null.
        bean.setDevId(devResp.getGwId());
        bean.setName(devResp.getName());
        bean.setProductId(devResp.getProductId());
        bean.setUuid(devResp.getUuid());
        bean.setIconUrl(devResp.getIconUrl());
        bean.setLocalKey(devResp.getLocalKey());
        bean.setIsOnline(devResp.getIsOnline());
        // Points are replaced only when the report has them, so a report without dps keeps the
        // cached values.
        if (devResp.getDps() != null) {
            bean.setDps(devResp.getDps());
        }
        // Filed under the report's home id, which is 0 when the report never set one.
        data.addDevToHome(devResp.getHomeId(), bean);
        if (bean.getProductBean() == null) {
            // its product (what it can do, whether it adds sub-devices) comes with its cloud record
            data.queryDev(bean.getDevId(), null);
        }
        return bean;
    }

    @Override
    public List<DeviceBean> getDevList() {
        List<DeviceBean> all = new ArrayList<>();
        // Concatenates the homes' lists in home order; no duplicates are removed.
        for (com.tuya.smart.home.sdk.bean.HomeBean home : data.getHomeList()) {
            all.addAll(data.getHomeDeviceList(home.getHomeId()));
        }
        return all;
    }

    @Override
    public void getDevice(String devId, com.tuya.smart.sdk.api.ITuyaDataCallback<DeviceBean> callback) {
        data.queryDev(devId, callback);
    }

    @Override
    public void getSubDevList(String gwId, com.tuya.smart.sdk.api.ITuyaDataCallback<List<DeviceBean>> callback) {
        data.getSubDevList(gwId, callback);
    }

    @Override
    public void setTraceIdAndBizDm(String traceId, String bizDm) {
        this.traceId = traceId;
        this.bizDm = bizDm;
    }

    private String traceId;
    private String bizDm;
}
