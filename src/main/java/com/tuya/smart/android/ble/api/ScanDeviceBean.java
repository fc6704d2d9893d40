/*
 * Mutable holder for one scan result, filled through its setters. providerName and configType hold
 * the strings of BleConfigType.getType. The boolean getter is named getIsbind, not isIsbind.
 */
package com.tuya.smart.android.ble.api;

/**
 * A device found by a pairing scan.
 */
public class ScanDeviceBean {
    private String id;
    private String name;
    private String providerName;
    private String data;
    private String configType;
    private String productId;
    private String uuid;
    private String mac;
    private boolean isbind;
    private int flag;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProviderName() { return providerName; }
    public void setProviderName(String providerName) { this.providerName = providerName; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getConfigType() { return configType; }
    public void setConfigType(String configType) { this.configType = configType; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public boolean getIsbind() { return isbind; }
    public void setIsbind(boolean isbind) { this.isbind = isbind; }
    public int getFlag() { return flag; }
    public void setFlag(int flag) { this.flag = flag; }

    @Override
    public String toString() {
        // Leaves out data, uuid, isbind and flag, so the log line shows only the identifying
        // fields.
        return "ScanDeviceBean{id='" + id + "', name='" + name + "', providerName='" + providerName
                + "', configType='" + configType + "', productId='" + productId + "', mac='" + mac + "'}";
    }
}
