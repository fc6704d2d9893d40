/*
 * Holds one device group as plain state with getters and setters. The only logic is in isBleMesh,
 * which tests type against TYPE_BLE_MESH, and getDeviceNum, which counts devIds. The three
 * collections start empty, and every getter returns the stored object itself, so a caller's
 * changes to a returned map or list show in this bean. devIds and deviceBeans are set separately,
 * and nothing here keeps them the same length or order.
 */
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A group of devices controlled together. type tells how its commands travel: 0 cloud (Wi-Fi),
 * 1 Bluetooth mesh, 2 Zigbee (through the gateway named by meshId).
 */
public class GroupBean {
    /**
     * These are the values for the type field; setType accepts any int without checking that it is
     * one of them.
     */
    public static final int TYPE_WIFI = 0;
    public static final int TYPE_BLE_MESH = 1;
    public static final int TYPE_ZIGBEE = 2;

    private long id;
    private String name;
    private String iconUrl;
    private String productId;
    private String category;
    private String meshId;
    private String localId;
    private String localKey;
    private String pv;
    private String dpCodes;
    private int type;
    private long time;
    private int displayOrder;
    private int homeDisplayOrder;
    private boolean share;
    private boolean standard;
    /**
     * Data point values keyed by dp id; LinkedHashMap keeps them in the order they were put in.
     */
    private Map<String, Object> dps = new LinkedHashMap<>();
    /**
     * Ids of the member devices; getDeviceNum counts this list, not deviceBeans.
     */
    private List<String> devIds = new ArrayList<>();
    private List<DeviceBean> deviceBeans = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getDpCodes() {
        return dpCodes;
    }

    public void setDpCodes(String dpCodes) {
        this.dpCodes = dpCodes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public boolean isStandard() {
        return standard;
    }

    public void setStandard(boolean standard) {
        this.standard = standard;
    }

    /**
     * True only for type 1; Wi-Fi and Zigbee groups both give false, so callers that must tell
     * those two apart have to read getType.
     */
    public boolean isBleMesh() {
        return type == TYPE_BLE_MESH;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    /**
     * Replaces the whole map, including its kind; a plain HashMap passed here no longer keeps
     * insertion order.
     */
    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    /**
     * Accepts null, which getDeviceNum then reports as 0 members.
     */
    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }

    public List<DeviceBean> getDeviceBeans() {
        return deviceBeans;
    }

    public void setDeviceBeans(List<DeviceBean> deviceBeans) {
        this.deviceBeans = deviceBeans;
    }

    /**
     * Counts member ids and treats a null devIds as 0; for example, devIds holding three ids gives
     * 3 even when deviceBeans is empty.
     */
    public int getDeviceNum() {
        return devIds == null ? 0 : devIds.size();
    }
}
