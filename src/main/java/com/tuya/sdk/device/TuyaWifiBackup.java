/*
 * Saves a device's list of backup networks. setBackupWifiList first runs the key exchange in
 * WifiBackupBase (sendWifiSecure). Only in that exchange's success callback does it encrypt the
 * list, using the device's answered public key and the app's private key, and then publish the
 * "wifiSettingBackup" request over MQTT. The device's answer arrives later at sendRequest, which
 * hands it to the callback kept in the shared field wifiBackupResultCallback. A second call made
 * before the first answer replaces the first caller's callback.
 */
package com.tuya.sdk.device;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.device.wifibackup.bean.NewWifiBean;
import com.tuya.sdk.device.wifibackup.bean.WifiCommonBean;
import com.tuya.sdk.device.wifibackup.bean.WifiSecureBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.wifibackup.api.ITuyaWifiBackup;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiResultBean;

import java.util.List;

/**
 * A device's backup Wi-Fi networks: read through WifiBackupBase, saved with "wifiSettingBackup",
 * the list (which holds the passwords of networks just added) encrypted with a key agreed with
 * the device first ("wifiSecure").
 */
public class TuyaWifiBackup extends WifiBackupBase implements ITuyaWifiBackup {

    public TuyaWifiBackup(String devId) {
        super(devId);
    }

    @Override
    public void setBackupWifiList(final List<BackupWifiBean> list, final ITuyaDataCallback<BackupWifiResultBean> callback) {
        // The callback is stored before the exchange starts because the answer does not come back
        // in this method; it arrives later at sendRequest, which reads this field.
        wifiBackupResultCallback = callback;
        sendWifiSecure(new ITuyaDataCallback<WifiSecureBean>() {
            @Override
            public void onSuccess(WifiSecureBean secure) {
                JSONObject wifi = new JSONObject();
                wifi.put("backupList", list);
                NewWifiBean bean = new NewWifiBean();
                bean.devId = devId;
                bean.tId = generateTid();
                bean.pubkey = keyEntity.ecdhPublicKey;
                // The list is wrapped as {"backupList": [...]} and given to encryptWifiBean
                // together with the device uuid from devRespBean, the device's public key from the
                // exchange and the app's private key, which fill the encrypted fields of bean.
                encryptWifiBean(devRespBean.getUuid(), secure.pubkey, keyEntity.ecdhPrivateKey, wifi.toJSONString(), bean);
                WifiCommonBean<NewWifiBean> request = new WifiCommonBean<>();
                request.reqType = "wifiSettingBackup";
                request.data = bean;
                sendMqtt(request.reqType, JSONObject.toJSONString(request));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // If the key exchange fails, nothing is sent to the device, and the error goes
                // straight to this call's callback, which may be null.
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void sendRequest(String reqType, JSONObject dataJo) {
        // Answers of kind "wifiSettingNew" go to the same backup callback, and every other kind is
        // ignored here.
        if ("wifiSettingBackup".equals(reqType) || "wifiSettingNew".equals(reqType)) {
            WifiBackupAnswers.deliver(dataJo, BackupWifiResultBean.class, wifiBackupResultCallback);
        }
    }
}
