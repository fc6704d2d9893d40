/*
 * Wraps one scan result and delegates all of its identity getters to it. It adds the product name
 * and icon, and the row state the scan screen and its adapter change as pairing goes on. From the
 * scan's provider and config type it works out how the device pairs, and that decides whether
 * Wi-Fi credentials are needed.
 */
package com.tuya.smart.activator.bluescan.api.bean;

import android.text.TextUtils;

import com.tuya.smart.android.ble.api.BleConfigType;
import com.tuya.smart.android.ble.api.ScanDeviceBean;

import unnamed.ConnectType;

/**
 * A device a blue scan found: the scan result, its product's name and icon, and where it stands
 * in the scan list (state, row, progress of its activation).
 */
public class TyDiscoverDeviceData {
    /**
     * The result as scanned; every scan getter below reads through it, so these values never
     * change after construction.
     */
    private final ScanDeviceBean scanDeviceBean;
    private String deviceName;
    private final String deviceIcon;
    /**
     * A new row starts as addable, so its add button shows at once.
     */
    private TyDeviceStateEnum deviceState = TyDeviceStateEnum.DEVICE_ADD_STATE;
    /**
     * Must equal this device's index in the screen's list: the screen and the adapter address rows
     * by position.
     */
    private int positionInList;
    /**
     * 0 while queued, 1 once activation started, 100 when added, back to 0 on failure or stop.
     */
    private int process;
    private String failure;

    public TyDiscoverDeviceData(ScanDeviceBean scanDeviceBean, String productName, String productIcon) {
        this.scanDeviceBean = scanDeviceBean;
        this.deviceName = productName;
        this.deviceIcon = productIcon;
    }

    public String getId() { return scanDeviceBean.getId(); }
    /** A mesh node advertises no uuid: it is known by its id (its mac), as its device bean's uuid is. */
    public String getUuid() {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the id.
        return TextUtils.isEmpty(scanDeviceBean.getUuid()) ? scanDeviceBean.getId() : scanDeviceBean.getUuid();
    }
    public String getMac() { return scanDeviceBean.getMac(); }
    public String getData() { return scanDeviceBean.getData(); }
    public String getProductId() { return scanDeviceBean.getProductId(); }
    public String getProviderName() { return scanDeviceBean.getProviderName(); }
    public String getConfigType() { return scanDeviceBean.getConfigType(); }
    public int getFlag() { return scanDeviceBean.getFlag(); }

    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getDeviceIcon() { return deviceIcon; }
    public TyDeviceStateEnum getDeviceState() { return deviceState; }
    public void setDeviceState(TyDeviceStateEnum deviceState) { this.deviceState = deviceState; }
    public int getPositionInList() { return positionInList; }
    public void setPositionInList(int positionInList) { this.positionInList = positionInList; }
    /** Progress of this device's activation; 0 while it waits its turn. */
    public int getProcess() { return process; }
    public void setProcess(int process) { this.process = process; }
    /** Why its adding failed, as the pairing told it (shown on its row). */
    public String getFailure() { return failure; }
    public void setFailure(String failure) { this.failure = failure; }

    /**
     * How the device is paired, read from the scan's provider and config type: single BLE
     * (with Wi-Fi when its config type is not single), a mesh gateway (a mesh node set up singly),
     * a mesh sub-device, or a SIG mesh sub-device.
     */
    public ConnectType getDeviceType() {
        // Single-BLE provider: config type single gives SINGLE_BLE, any other config type (null
        // included) gives BLE_WIFI.
        if (TextUtils.equals(BleConfigType.PROVIDER_SINGLE_BLE.getType(), getProviderName())) {
            return TextUtils.equals(BleConfigType.CONFIG_TYPE_SINGLE.getType(), getConfigType())
                    ? ConnectType.SINGLE_BLE : ConnectType.BLE_WIFI;
        }
        // Any other provider is told apart by config type alone: single gives MESH_GW, together
        // gives MESH_SUB, anything else, null included, falls to SIGMESH_SUB.
        if (TextUtils.equals(BleConfigType.CONFIG_TYPE_SINGLE.getType(), getConfigType())) {
            return ConnectType.MESH_GW;
        }
        if (TextUtils.equals(BleConfigType.CONFIG_TYPE_TOGETHER.getType(), getConfigType())) {
            return ConnectType.MESH_SUB;
        }
        return ConnectType.SIGMESH_SUB;
    }

    /** Devices that join a Wi-Fi network, so their activation needs the network's name and password. */
    public boolean isNeedWifiDevice() {
        ConnectType type = getDeviceType();
        // For a single-BLE scan whose config type is not single this is true; for a single-BLE
        // scan whose config type is single it is false.
        return type == ConnectType.BLE_WIFI || type == ConnectType.MESH_GW;
    }

    /**
     * True exactly when the provider is not single BLE, since those three are every type the
     * non-single-BLE branches can return.
     */
    public boolean isSigMeshSubOrMeshSubOrMeshGW() {
        ConnectType type = getDeviceType();
        return type == ConnectType.SIGMESH_SUB || type == ConnectType.MESH_SUB || type == ConnectType.MESH_GW;
    }

    /** Queued for activation (add-all) and not started yet. */
    public boolean isActivatable() {
        // The screen queues rows as PROCESS with progress 0 and marks started ones with 1, so a
        // started device is no longer activatable.
        return deviceState == TyDeviceStateEnum.DEVICE_PROCESS_STATE && process == 0;
    }
}
