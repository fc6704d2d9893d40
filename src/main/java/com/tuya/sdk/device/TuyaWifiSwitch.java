/*
 * Switches a device to another network. A switch to a saved backup network is sent right away and
 * unencrypted, carrying only the network's hash plus devId and a fresh tId. A switch to a new
 * network needs the key exchange first, and its ssid and password are sent, encrypted, only after
 * that exchange succeeds. Both methods store their callback in the shared field
 * wifiSwitchResultCallback. The answer to either kind arrives at sendRequest, so a later call
 * replaces a callback that is still waiting.
 */
package com.tuya.sdk.device;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.device.wifibackup.bean.NewWifiBean;
import com.tuya.sdk.device.wifibackup.bean.WifiCommonBean;
import com.tuya.sdk.device.wifibackup.bean.WifiSecureBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.wifibackup.api.ITuyaWifiSwitch;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;
import com.tuya.smart.sdk.api.wifibackup.api.bean.SwitchWifiResultBean;

/**
 * Moves a device to another network: to a backup network by its hash ("wifiSwitchBackup"), or to
 * a new one ("wifiSwitchNew") whose name and password go encrypted with a key agreed with the
 * device first ("wifiSecure").
 */
public class TuyaWifiSwitch extends WifiBackupBase implements ITuyaWifiSwitch {

    public TuyaWifiSwitch(String devId) {
        super(devId);
    }

    @Override
    public void switchToBackupWifi(String hash, ITuyaDataCallback<SwitchWifiResultBean> callback) {
        wifiSwitchResultCallback = callback;
        BackupWifiBean wifi = new BackupWifiBean();
        wifi.hash = hash;
        // The bean is turned into a JSONObject so that devId and tId can sit beside the hash
        // without new fields on BackupWifiBean. Fields left unset on the bean are dropped, because
        // fastjson skips nulls by default.
        JSONObject data = (JSONObject) JSONObject.toJSON(wifi);
        data.put("devId", devId);
        data.put("tId", generateTid());
        WifiCommonBean<JSONObject> bean = new WifiCommonBean<>();
        bean.reqType = "wifiSwitchBackup";
        bean.data = data;
        sendMqtt(bean.reqType, JSONObject.toJSONString(bean));
    }

    @Override
    public void switchToNewWifi(final String ssid, final String password, final ITuyaDataCallback<SwitchWifiResultBean> callback) {
        wifiSwitchResultCallback = callback;
        sendWifiSecure(new ITuyaDataCallback<WifiSecureBean>() {
            @Override
            public void onSuccess(WifiSecureBean secure) {
                // The plain body {"ssid": ..., "passwd": ...} is only ever passed to
                // encryptWifiBean; what is published is the encrypted bean.
                JSONObject wifi = new JSONObject();
                wifi.put("ssid", ssid);
                wifi.put("passwd", password);
                NewWifiBean bean = new NewWifiBean();
                bean.devId = devId;
                bean.tId = generateTid();
                bean.pubkey = keyEntity.ecdhPublicKey;
                encryptWifiBean(devRespBean.getUuid(), secure.pubkey, keyEntity.ecdhPrivateKey, wifi.toJSONString(), bean);
                WifiCommonBean<NewWifiBean> request = new WifiCommonBean<>();
                request.reqType = "wifiSwitchNew";
                request.data = bean;
                sendMqtt(request.reqType, JSONObject.toJSONString(request));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // If the exchange fails, the switch is never sent, and the error goes to this
                // call's callback rather than to the stored field.
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void sendRequest(String reqType, JSONObject dataJo) {
        // Only answers to the two switch kinds are passed on; any other reqType is dropped here.
        if ("wifiSwitchBackup".equals(reqType) || "wifiSwitchNew".equals(reqType)) {
            WifiBackupAnswers.deliver(dataJo, SwitchWifiResultBean.class, wifiSwitchResultCallback);
        }
    }
}
