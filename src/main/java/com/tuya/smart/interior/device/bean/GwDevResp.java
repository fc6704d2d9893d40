/*
 * Carries one activated device's record from the cloud. DevListCacheManager.gwToDeviceBean copies
 * its fields onto a DeviceBean keyed by gwId. The fields are plain values with accessors, and
 * isOnline is also public.
 */
package com.tuya.smart.interior.device.bean;

import java.util.Map;

/** A device (gateway) the cloud reports as activated with a pairing token. */
public class GwDevResp {
    /**
     * Separate from gwId; gwToDeviceBean keys devices by gwId and does not read this one.
     */
    private String id;
    private String gwId;
    private String name;
    private String productId;
    private String uuid;
    private String meshId;
    private String iconUrl;
    private String localKey;
    /**
     * Defaults to 0 when the record carries none; gwToDeviceBean files the device under it as is.
     */
    private long homeId;
    /**
     * Public as well as reached through getIsOnline/setIsOnline, so it can be written without the
     * setter.
     */
    public boolean isOnline;
    /**
     * Null when the report has none; gwToDeviceBean then keeps a cached device's points.
     */
    private Map<String, Object> dps;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getGwId() { return gwId; }
    public void setGwId(String gwId) { this.gwId = gwId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getMeshId() { return meshId; }
    public void setMeshId(String meshId) { this.meshId = meshId; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getLocalKey() { return localKey; }
    public void setLocalKey(String localKey) { this.localKey = localKey; }
    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public boolean getIsOnline() { return isOnline; }
    public void setIsOnline(boolean isOnline) { this.isOnline = isOnline; }
    public Map<String, Object> getDps() { return dps; }
    public void setDps(Map<String, Object> dps) { this.dps = dps; }
}
