/*
 * Runs a request/response exchange with a device over its MQTT channel to read the current and
 * backup Wi-Fi networks and to send an ECDH public key. Other request kinds are left to subclasses
 * through sendRequest. Every request made through generateTid records a fresh transaction id in
 * pendingTids. The listener registered in the constructor accepts only protocol-23 replies whose
 * id is pending, removes that id and dispatches by reqType. Each request stores its callback in a
 * field, so a newer request of the same kind replaces the older callback. onDestroy unregisters
 * the listener and clears every callback.
 */
package com.tuya.sdk.device;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.device.wifibackup.bean.NewWifiBean;
import com.tuya.sdk.device.wifibackup.bean.WifiCommonBean;
import com.tuya.sdk.device.wifibackup.bean.WifiSecureBean;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.network.util.AESCBCUtil;
import com.tuya.smart.android.network.util.ECDHEngine;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.wifibackup.api.ITuyaWifiBase;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiListInfo;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiResultBean;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BaseInfo;
import com.tuya.smart.sdk.api.wifibackup.api.bean.CurrentWifiInfoBean;
import com.tuya.smart.sdk.api.wifibackup.api.bean.SwitchWifiResultBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public abstract class WifiBackupBase implements ITuyaWifiBase {

    public static final String TAG = "TuyaWifiBase";

    /**
     * Fixed at construction: devRespBean is the device record looked up once in the constructor,
     * and the listener stays registered on mqttChannel until onDestroy.
     */
    public final String devId;
    public final ITuyaMqttRetainChannelListener mqttListener;
    public final ITuyaMqttChannel mqttChannel;
    public final DeviceRespBean devRespBean;

    /**
     * One callback per request kind; each is overwritten by the next request of that kind and
     * cleared in onDestroy.
     */
    public ITuyaDataCallback<CurrentWifiInfoBean> currentWifiInfoCallback;
    public ITuyaDataCallback<BackupWifiListInfo> wifiListCallback;
    public ITuyaDataCallback<WifiSecureBean> wifiSecureCallback;
    public ITuyaDataCallback<SwitchWifiResultBean> wifiSwitchResultCallback;
    public ITuyaDataCallback<BackupWifiResultBean> wifiBackupResultCallback;

    /**
     * Transaction ids still awaiting a reply. generateTid adds them and the first matching reply
     * removes them, so a repeated reply with the same tid is ignored.
     */
    public Set<String> pendingTids = new HashSet<>();
    /**
     * A fresh secp256r1 key pair is generated per instance; its public key goes out in
     * sendWifiSecure and its private half is what encryptWifiBean expects as localPrivateKey.
     */
    public ECDHEngine.KeyEntity keyEntity;

    public WifiBackupBase(String devId) {
        this.devId = devId;
        mqttListener = new ITuyaMqttRetainChannelListener() {
            @Override
            public void onMessageReceived(MqttMessageBean messageBean) {
                // Messages on other protocols share the retained channel and are skipped here.
                if (messageBean.getProtocol() != 23) {
                    return;
                }
                JSONObject originJo = messageBean.getData();
                // Expected shape is {data: {reqType, data: {tId, ...}}}; the inner data object is
                // what is parsed into the result bean or passed to sendRequest.
                JSONObject infoJo = originJo.getJSONObject("data");
                String reqType = infoJo.getString("reqType");
                JSONObject dataJo = infoJo.getJSONObject("data");
                String resTid = dataJo.getString("tId");
                // Unknown or already answered tids are dropped, so each pending request is
                // answered at most once.
                if (!TextUtils.isEmpty(resTid) && pendingTids.contains(resTid)) {
                    L.d(TAG, "received message, remove tid :" + resTid);
                    pendingTids.remove(resTid);
                    switch (reqType) {
                        case "wifiInfo":
                            if (currentWifiInfoCallback != null) {
                                CurrentWifiInfoBean backupWifiInfo =
                                        JSONObject.parseObject(dataJo.toJSONString(), CurrentWifiInfoBean.class);
                                currentWifiInfoCallback.onSuccess(backupWifiInfo);
                            }
                            break;
                        case "wifiList":
                            if (wifiListCallback != null) {
                                BackupWifiListInfo backupWifi =
                                        JSONObject.parseObject(dataJo.toJSONString(), BackupWifiListInfo.class);
                                wifiListCallback.onSuccess(backupWifi);
                            }
                            break;
                        case "wifiSecure":
                            if (wifiSecureCallback != null) {
                                WifiSecureBean secureBean =
                                        JSONObject.parseObject(dataJo.toJSONString(), WifiSecureBean.class);
                                wifiSecureCallback.onSuccess(secureBean);
                            }
                            break;
                        default:
                            // Any other reqType, with its tid already removed from pendingTids, is
                            // handed to the subclass along with the inner data object.
                            sendRequest(reqType, dataJo);
                    }

                } else {
                    L.d(TAG, "not contains such tid");
                }

            }
        };

        // The listener is registered at construction, so each instance keeps receiving messages
        // until onDestroy is called.
        mqttChannel = PluginManager.service(ITuyaDevicePlugin.class).getMqttChannelInstance();
        mqttChannel.registerMqttRetainChannelListener(mqttListener);

        devRespBean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDevRespBean(devId);
        keyEntity = ECDHEngine.generateKeyPair("secp256r1");
    }

    @Override
    public void getBackupWifiList(ITuyaDataCallback<BackupWifiListInfo> callback) {
        wifiListCallback = callback;
        WifiCommonBean<BaseInfo> bean = new WifiCommonBean<>();
        bean.reqType = "wifiList";
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.devId = devId;
        // The tid is recorded before the message is sent, so a reply that arrives at once is still
        // matched.
        baseInfo.tId = generateTid();
        bean.data = baseInfo;
        sendMqtt(bean.reqType, JSONObject.toJSONString(bean));
    }

    @Override
    public void getCurrentWifiInfo(ITuyaDataCallback<CurrentWifiInfoBean> callback) {
        currentWifiInfoCallback = callback;
        WifiCommonBean<BaseInfo> bean = new WifiCommonBean<>();
        bean.reqType = "wifiInfo";
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.devId = devId;
        baseInfo.tId = generateTid();
        bean.data = baseInfo;
        sendMqtt(bean.reqType, JSONObject.toJSONString(bean));
    }

    @Override
    public void onDestroy() {
        // Only the listener and callbacks are released; pendingTids and the key pair are left as
        // they are.
        if (mqttChannel != null && mqttListener != null) {
            mqttChannel.unRegisterMqttRetainChannelListener(mqttListener);
        }
        currentWifiInfoCallback = null;
        wifiListCallback = null;
        wifiSecureCallback = null;
        wifiSwitchResultCallback = null;
        wifiBackupResultCallback = null;
    }


    public void sendWifiSecure(ITuyaDataCallback<WifiSecureBean> callback) {
        wifiSecureCallback = callback;
        WifiCommonBean<WifiSecureBean> bean = new WifiCommonBean<>();
        bean.reqType = "wifiSecure";
        WifiSecureBean wifiSecureBean = new WifiSecureBean();
        wifiSecureBean.devId = devId;
        wifiSecureBean.tId = generateTid();
        // The curve named here is the one used for keyEntity in the constructor, and the two must
        // stay the same.
        wifiSecureBean.curve = "secp256r1";
        wifiSecureBean.pubkey = keyEntity.ecdhPublicKey;
        bean.data = wifiSecureBean;
        sendMqtt(bean.reqType, JSONObject.toJSONString(bean));
    }

    public String generateTid() {
        // Strips the hyphens from a random UUID, keeps the first 16 of its 32 hex digits and
        // records the result as pending before returning it.
        String tid = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 16);
        pendingTids.add(tid);
        return tid;
    }

    /**
     * Derives a key from the ECDH secret via HMAC, encrypts the data with AES-CBC and signs the result.
     */
    public static void encryptWifiBean(String uuid, String remotePublicKey, String localPrivateKey, String data, NewWifiBean bean) {
        byte[] ecdhKey = ECDHEngine.ecdhKey(remotePublicKey, localPrivateKey);
        // HMAC-SHA256 over uuid and the ECDH shared secret gives a hex string, and its first 32
        // hex digits decode to a 16-byte AES key.
        String hmacKeyHex = ECDHEngine.hmacSha256(uuid.getBytes(), ecdhKey, false).substring(0, 32);
        // The IV is 16 ASCII hex characters from a new UUID, that is 16 bytes. The same text is
        // stored in bean.iv so the receiver can decrypt.
        byte[] iv = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 16).getBytes();
        String encryptData = AESCBCUtil.encrypt(HexUtil.hexStringToBytes(hmacKeyHex), new String(iv), data);
        // The MAC is computed over the ciphertext text with the derived key, so the receiver can
        // check it before decrypting.
        String hmac = ECDHEngine.hmacSha256(HexUtil.hexStringToBytes(hmacKeyHex), encryptData.getBytes(), true);
        bean.iv = new String(iv);
        bean.data = encryptData;
        bean.hmac = hmac;
    }

    public void sendMqtt(String reqType, String json) {
        L.d(TAG, "sendMqtt reqType: " + reqType + " \njson: " + json);
        // The JSON string is parsed back into a map for the channel's message body, and protocol
        // 0x16 is used for every request sent here.
        final Map<String, Object> body = JSON.parseObject(json, new TypeReference<Map<String, Object>>() {});
        mqttChannel.sendDeviceMqttMessage(devId, new HashMap<String, Object>(body), 0x16, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Failures are routed by reqType. Switch requests report to
                // wifiSwitchResultCallback, setting requests report to wifiBackupResultCallback,
                // and unlisted types produce no callback. On failure the tid stays in pendingTids.
                switch (reqType) {
                    case "wifiInfo":
                        if (currentWifiInfoCallback != null) {
                            currentWifiInfoCallback.onError(code, error);
                        }
                        break;
                    case "wifiList":
                        if (wifiListCallback != null) {
                            wifiListCallback.onError(code, error);
                        }
                        break;
                    case "wifiSecure":
                        if (wifiSecureCallback != null) {
                            wifiSecureCallback.onError(code, error);
                        }
                        break;
                    case "wifiSwitchBackup":
                    case "wifiSwitchNew":
                        if (wifiSwitchResultCallback != null) {
                            wifiSwitchResultCallback.onError(code, error);
                        }
                        break;
                    case "wifiSettingNew":
                    case "wifiSettingBackup":
                        if (wifiBackupResultCallback != null) {
                            wifiBackupResultCallback.onError(code, error);
                        }
                        break;
                }
            }

            @Override
            public void onSuccess() {
                // Success only means the publish went out; the actual result arrives later through
                // mqttListener.
                L.i(TAG, "send reqType: " + reqType + " success");
            }
        });
    }


    /**
     * 子类需要实现此方法,处理后续的请求
     * @param reqType 请求类型
     * @param dataJo data字段json对象
     */
    public abstract void sendRequest(String reqType, JSONObject dataJo);
}
