/*
 * Adapts the ITuyaBleManager interface onto the TuyaBleManager.INSTANCE singleton, which holds the
 * connection, config, data-point, transfer and OTA work; almost every method forwards its
 * arguments unchanged. publishDps and queryDps first require ModuleBusiness to know the device,
 * and publishDps also supplies that device's uuid. scanFilter is the one path that builds data
 * locally: BleScanner parses raw advertisement bytes, and generateScanDevData turns the parsed
 * bean into a JSON string. Log callbacks live in a single shared slot on BleLogRegistry.Logger.
 */
package com.tuya.sdk.bluetooth;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.open.TuyaBleManager;
import com.tuya.smart.android.ble.ITuyaBleManager;
import com.tuya.smart.android.ble.api.BleConfigType;
import com.tuya.smart.android.ble.api.BleConnectStatusListener;
import com.tuya.smart.android.ble.api.BleLogCallback;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.ble.builder.BleConnectBuilder;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

public class TuyaBleManagerAdapter implements ITuyaBleManager {
    /**
     * Builds the JSON scan record returned by scanFilter; a key whose condition fails is left out
     * entirely rather than set to null.
     */
    public static String generateScanDevData(
            String scanDevId,
            String scanName,
            boolean isProductKey,
            String productId,
            int category,
            String uuid,
            String mac,
            boolean support5G,
            boolean isShare,
            boolean isBound
    ) {
        JSONObject scanJson = new JSONObject();
        scanJson.put("id", scanDevId);
        scanJson.put("name", scanName);
        scanJson.put("providerName", BleConfigType.PROVIDER_SINGLE_BLE.getType());
        scanJson.put("configAction", "action_config");
        // Only category 100 or 200 sets configType; any other value leaves the key absent.
        if (category == 100) {
            scanJson.put("configType", BleConfigType.CONFIG_TYPE_SINGLE.getType());
        } else if (category == 200) {
            scanJson.put("configType", BleConfigType.CONFIG_TYPE_WIFI.getType());
        }
        scanJson.put("mac", mac);
        scanJson.put("uuid", uuid);
        // productId is omitted only when the device is both shared and bound.
        if ((!isShare) || (!isBound)) {
            scanJson.put("productId", productId);
        }
        // two-bit flag: high bit = product key, low bit = 5G support
        String flag;
        if (support5G) {
            flag = "1";
        } else {
            flag = "0";
        }
        if (isProductKey) {
            flag = "1" + flag;
        } else {
            flag = "0" + flag;
        }
        // For example, isProductKey true with support5G false gives "10", which parses to 2; both
        // true give 3, neither gives 0. The value is stored as an int, not a string.
        flag = Integer.parseInt(flag, 2) + "";
        scanJson.put("flag", Integer.parseInt(flag));
        return scanJson.toJSONString();
    }

    @Override
    public void addScanLinkTaskIds(String linkId) {
        TuyaBleManager.INSTANCE.addConnectTask(linkId);
    }

    @Override
    public void connectBleDevice(List<BleConnectBuilder> builders) {
        TuyaBleManager.INSTANCE.connectBleDevice(builders);
    }

    @Override
    public void disconnectBleDevice(List<BleConnectBuilder> builders) {
        TuyaBleManager.INSTANCE.disconnectBleDevice(builders);
    }

    @Override
    public void disconnectLinkedIds(List<String> linkIds) {
        TuyaBleManager.INSTANCE.disconnectLinkedIds(linkIds);
    }

    @Override
    public int getConfigDeviceFlag(String uuid) {
        return TuyaBleManager.INSTANCE.getConfigFlag(uuid);
    }

    @Override
    public String getDeviceAllDps(String uuid) {
        return TuyaBleManager.INSTANCE.getAllDpsStatus(uuid);
    }

    @Override
    public boolean isBleLocalOnline(String deviceId) {
        // Only the status value 0x0c counts as locally online; every other status returns false.
        int deviceStatus = TuyaBleManager.INSTANCE.getBleDeviceStatus(deviceId);
        return deviceStatus == 0x0c;
    }

    @Override
    public void notifyNoneForScan() {
        TuyaBleManager.INSTANCE.notifyNoneForScan();
    }

    @Override
    public void postDataChannel(String devId, String data, DataChannelListener channelListener) {
        TuyaBleManager.INSTANCE.sendDataChannelCommand(devId, data, channelListener);
    }

    @Override
    public void postDataChannel(Map<String, Object> params, DataChannelListener channelListener) {
        TuyaBleManager.INSTANCE.sendDataChannelCommand(params, channelListener);
    }

    @Override
    public void publishDps(String devId, String dps, IResultCallback callback) {
        // Without a DeviceBean nothing is sent and the failure goes to callback.onError; with a
        // null callback the failure is silent.
        DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
        if (deviceBean != null) {
            TuyaBleManager.INSTANCE.publishDps(devId, dps, deviceBean.getUuid(), callback);
        } else {
            if (callback != null) {
                callback.onError("error", "not found device");
            }
        }
    }

    @Override
    public void publishTransferData(String devId, byte[] data, IResultCallback callback) {
        TuyaBleManager.INSTANCE.publishTransferData(devId, data, callback);
    }

    @Override
    public void queryDps(String devId, List<String> dpidList, IResultCallback callback) {
        // The DeviceBean is only an existence check here; unlike publishDps, no uuid is passed on.
        DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
        if (deviceBean != null) {
            TuyaBleManager.INSTANCE.queryDps(devId, dpidList, callback);
        } else {
            if (callback != null) {
                callback.onError("error", "not found device");
            }
        }
    }

    @Override
    public void readBleRssi(String devId, BleRssiListener callback) {
        TuyaBleManager.INSTANCE.requestRssi(devId, callback);
    }

    @Override
    public void registerBusinessLog(BleLogCallback callback) {
        // Replaces any log callback set earlier, because the registry holds only one.
        BleLogRegistry.Logger.setLogCallback(callback);
    }

    @Override
    public void registerDeviceConnectStatus(String deviceId, BleConnectStatusListener listener) {
        // Listeners are keyed by deviceId on the singleton; unregisterDevcieConnectStatus removes
        // one by that same id.
        TuyaBleManager.INSTANCE.addBleConnectStatsListener(deviceId, listener);
    }

    @Override
    public void registerTransferListener(String devId, OnBleDataTransferListener listener) {
        TuyaBleManager.INSTANCE.registerTransferListener(devId, listener);
    }

    @Override
    public void removeDeviceLocal(String devId, IResultCallback callback) {
        TuyaBleManager.INSTANCE.removeDevice(devId, callback);
    }

    @Override
    public void resetFactoryLocal(String devId, IResultCallback callback) {
        TuyaBleManager.INSTANCE.resetFactory(devId, callback);
    }

    @Override
    public String scanFilter(byte[] bytes, String mac, String name) {
        // The third argument is always passed as 0; a null parse result makes this method return
        // null.
        BLEScanDevBean bleScanDevBean = BleScanner.getInstance().parseScanResult(name, mac, 0, bytes);
        if (bleScanDevBean != null) {
            // devUuId fills both the id and the uuid fields, and the name is always empty.
            return generateScanDevData(
                    bleScanDevBean.devUuId,
                    "",
                    bleScanDevBean.isProductKey,
                    bleScanDevBean.productId,
                    bleScanDevBean.category,
                    bleScanDevBean.devUuId,
                    bleScanDevBean.mac,
                    bleScanDevBean.support5G,
                    bleScanDevBean.isShare,
                    bleScanDevBean.isBind);
        }
        return null;
    }

    @Override
    public void startBleConfig(long homeId, String linkId, Map<String, Object> configMap, ITuyaBleConfigListener callback) {
        TuyaBleManager.INSTANCE.configTuyaBleDevice(homeId, linkId, configMap, callback);
    }

    @Override
    public void startBleOta(String devId, int fileType, String devVersion, String otaUid, OnBleUpgradeListener otaListener) {
        TuyaBleManager.INSTANCE.deviceFirmwareUpgrade(devId, fileType, devVersion, otaUid, otaListener);
    }

    @Override
    public void cancelBleOta(String devId) {

    }

    @Override
    public void stopBleConfig(String linkId) {
        // Cancels by the same linkId that was given to startBleConfig.
        TuyaBleManager.INSTANCE.configCancel(linkId);
    }

    @Override
    public void unregisterBusinessLog(BleLogCallback callback) {
        // Clears the shared slot whichever callback is passed, so it removes any callback set
        // through registerBusinessLog.
        BleLogRegistry.Logger.setLogCallback(null);
    }

    @Override
    public void unregisterDevcieConnectStatus(String deviceId) {
        TuyaBleManager.INSTANCE.removeBleConnectStatsListener(deviceId);
    }

    @Override
    public void unregisterTransferListener(String devId, OnBleDataTransferListener listener) {
        TuyaBleManager.INSTANCE.unregisterTransferListener(devId, listener);
    }
}
