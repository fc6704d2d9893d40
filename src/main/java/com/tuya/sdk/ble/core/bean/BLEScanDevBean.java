/*
 * Public fields describe one advertised device. The helpers compare two beans by device uuid or by
 * address, and copyObj overwrites this bean from another.
 */
package com.tuya.sdk.ble.core.bean;

import android.text.TextUtils;

/**
 * A single BLE device seen in an advertisement: its identity and the flags it advertises.
 */
public class BLEScanDevBean {
    public String name;
    public String address;
    public String mac;
    public int rssi;
    public byte[] scanRecord;
    public String devUuId;
    public String productId;
    public boolean isBind;
    public boolean isShare;
    public boolean isProductKey;
    public boolean support5G;
    /** 100: BLE only, 200: BLE + Wi-Fi. */
    public int category;
    public int deviceType;

    public boolean isDevUUIDEquals(BLEScanDevBean other) {
        // TextUtils.equals treats two nulls as equal, so two beans that both lack a uuid match; a
        // null other never matches.
        return other != null && TextUtils.equals(devUuId, other.devUuId);
    }

    public boolean isAddressEquals(BLEScanDevBean other) {
        return other != null && TextUtils.equals(address, other.address);
    }

    /**
     * other must not be null. Every field is copied, and afterwards scanRecord refers to the same
     * array as other's rather than a copy.
     */
    public void copyObj(BLEScanDevBean other) {
        name = other.name;
        address = other.address;
        mac = other.mac;
        rssi = other.rssi;
        scanRecord = other.scanRecord;
        devUuId = other.devUuId;
        productId = other.productId;
        isBind = other.isBind;
        isShare = other.isShare;
        isProductKey = other.isProductKey;
        support5G = other.support5G;
        category = other.category;
        deviceType = other.deviceType;
    }

    @Override
    public String toString() {
        // Leaves out name, mac, rssi and the scan record.
        return "BLEScanDevBean{address='" + address + "', devUuId='" + devUuId + "', productId='" + productId
                + "', isBind=" + isBind + ", isShare=" + isShare + ", category=" + category + "}";
    }
}
