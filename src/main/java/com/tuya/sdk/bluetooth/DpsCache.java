/*
 * Turns a device's BLE data-point report into an update of the device's cached values, a server
 * upload and a message to the handler. updateDpStatusAt looks up the device bound by bindDevice,
 * validates each point against its schema, merges it into the running dpResponse and builds two
 * maps: plain values, and the same values with type 0 points replaced by encoded Base64 data. When
 * the device has Wi-Fi and is cloud or LAN online, it stops after logging. Otherwise
 * applyDpsUpdate writes changed values and their times into the device beans, and dispatchUpdate
 * uploads, posts or does both depending on the mode. A failed upload saves the points through the
 * ChannelDataCache, whose flushCache uploads them again later.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.sdk.ble.core.bean.BLEDpBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.smart.android.common.utils.Base64;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DpsCache {
    public static final String TAG = "tyble_DpsCache";
    /**
     * Latest report merged across calls, one entry per dp id with a newer point replacing the
     * older one; created with type 4 on first use.
     */
    public BLEDpResponseBean dpResponse = null;
    public ReportUploader uploader;
    public Handler handler;
    public DeviceBean device;
    /**
     * virtualDevId is the uuid from bindDevice and drives device lookups and uploads, while devId
     * is used only for traces and the channel cache.
     */
    public String virtualDevId, devId;
    public ChannelDataCache channelCache;

    public DpsCache(Handler handler) {
        channelCache = new ChannelDataCache();
        this.handler = handler;
        uploader = new ReportUploader();
    }

    public static void logTrace(DpsCache cache, String msg) {
        cache.writeTrace(msg);
    }

    public static ChannelDataCache getChannelCache(DpsCache cache) {
        return cache.channelCache;
    }

    public void flushCache() {
        if (!TextUtils.isEmpty(channelCache.getCacheKey())) {
            channelCache.flushCache();
        }
    }

    public void bindDevice(String devId, String uuid) {
        this.virtualDevId = uuid;
        this.devId = devId;
        this.device = ModuleBusiness.INSTANCE.getDeviceBean(uuid);
        // The channel cache key is the uuid, so cached points are grouped per uuid.
        channelCache.setIds(uuid, devId);
    }

    public void updateDpStatus(int dpsTime, BLEDpResponseBean dpResponseBean) {
        // Mode 0 falls to the default branch of dispatchUpdate, so it both uploads and posts.
        updateDpStatusByMode(0, dpsTime, dpResponseBean);
    }

    public void updateDpStatusByMode(int uploadMode, int dpsTime, BLEDpResponseBean dpResponseBean) {
        // Source -1 is passed through as the upload's update method.
        updateDpStatusAt(-1, uploadMode, dpsTime, dpResponseBean);
    }

    public void updateDpStatusAt(int source, int mode, int dpsTime, BLEDpResponseBean dpResponseBean) {
        if (dpResponseBean == null) {
            L.e(TAG, "updateDpStatus: dpResponseBean is null");
            writeTrace("updateDpStatus: dpResponseBean is null");
            return;
        }
        if (TextUtils.isEmpty(virtualDevId)) {
            L.e(TAG, "updateDpStatus: getVirtualDevId is null");
            writeTrace("updateDpStatus: getVirtualDevId is null");
            return;
        }
        // The device is fetched again on every report, replacing the one stored by bindDevice.
        device = ModuleBusiness.INSTANCE.getDeviceBean(virtualDevId);
        if (device == null) {
            L.e(TAG, "updateDpStatus: deviceBean get is null");
            writeTrace("updateDpStatus: deviceBean get is null");
            return;
        }
        Map<String, SchemaBean> schemaMap = device.getSchemaMap();

        Map<String,Object> jsonDps = new HashMap<>();
        Map<String,Object> dpsCache = new HashMap<>();
        for (BLEDpBean bleDpBean : dpResponseBean.getDpList()) {
            // A point whose id has no schema entry is dropped, e.g. id 7 when the map has no key
            // 7.
            SchemaBean schemaBean = schemaMap.get(String.valueOf(bleDpBean.getId()));
            if (schemaBean == null) {
                L.e(TAG, "updateDpStatus: checkResult is false, dpId not contain: schemaBean is null");
                writeTrace("updateDpStatus: checkResult is false, dpId not contain: schemaBean is null");
                continue;
            }
            Object value;
            // Type 4 values are resolved through the schema; all other types are read directly.
            if (bleDpBean.getType() == 4) {
                value = bleDpBean.getDpValueEnum(schemaBean);
            } else {
                value = bleDpBean.getDpValueExceptEnum();
            }
            // An invalid point is skipped before it reaches dpResponse or either map.
            if (!SchemaValidator.isValidValue(schemaBean, String.valueOf(bleDpBean.getId()), value)) {
                writeTrace("updateDpStatus: checkResult is false, dpValue is illegal " +
                        "dpId = [" + bleDpBean.getId() + "]," +
                        "dpValue = [" + value + "]");
                continue;
            }
            // A null value is kept out of both maps but is still merged into dpResponse below.
            if (value != null) {
                jsonDps.put(String.valueOf(bleDpBean.getId()), value);
                dpsCache.put(String.valueOf(bleDpBean.getId()), value);
            }
            if (dpResponse != null) {
                BLEDpBean curBleDpBean = null;
                for (BLEDpBean tempBean :
                        dpResponse.getDpList()) {
                    if (tempBean.getId() == bleDpBean.getId()) {
                        curBleDpBean = tempBean;
                        break;
                    }
                }
                // Removing the old entry and appending the new one moves that id to the end of the
                // list.
                if (curBleDpBean != null) {
                    dpResponse.getDpList().remove(curBleDpBean);
                    dpResponse.getDpList().add(bleDpBean);
                } else {
                    dpResponse.getDpList().add(bleDpBean);
                }
            } else {
                dpResponse = new BLEDpResponseBean();
                dpResponse.setType(4);
                dpResponse.getDpList().add(bleDpBean);
            }
            // For type 0, the second map holds encoded Base64 of the raw bytes instead of the
            // value, so the uploaded JSON can differ from the posted one.
            if (bleDpBean.getType() == 0) {
                dpsCache.put(String.valueOf(bleDpBean.getId()), ByteCodec.encode(Base64.encodeBase64(bleDpBean.getData())));

            }
        }

        String jsonString = new JSONObject(jsonDps).toString();
        L.d(TAG, "jsonString:" + jsonString);
        writeTrace("[dps]dpsTime = " + dpsTime + ",jsonString:" + jsonString);
        // Returning here still leaves dpResponse updated, but the device values, the upload and
        // the message are skipped.
        if (device.getProductBean().hasWifi() && (device.isCloudOnline() || device.getCommunicationOnline(CommunicationEnum.LAN))) {
            L.i(TAG, " no upload ble dps: " +
                    " isCloudOnline = " + device.isCloudOnline() + "， localOnline = " + device.getIsLocalOnline());
            return;
        }
        // An empty map serializes to {}, which counts as nothing to report.
        if (TextUtils.isEmpty(jsonString) || TextUtils.equals(jsonString, "{}")) {
            L.e(TAG, "updateDpStatus: dps is null ****************************");
            return;
        }
        applyDpsUpdate(virtualDevId, jsonString, dpsTime);
        // The plain values go to applyDpsUpdate and the posted message; the upload gets the map
        // holding encoded type 0 data.
        dispatchUpdate(source, mode, dpsTime, jsonString, new JSONObject(dpsCache).toJSONString());
    }

    private void dispatchUpdate(int source, int mode, int dpsTime, String jsonDps, String mapJson) {
        // Mode 3 ends after the local update, with no upload and no message.
        if (mode == 3) {
            return;
        }
        if (mode == 1) {
            uploadDpsToServer(source, dpsTime, mapJson);
        } else if (mode == 2) {
            postResult(jsonDps);
        } else {
            // any other mode: upload and notify
            uploadDpsToServer(source, dpsTime, mapJson);
            postResult(jsonDps);
        }
    }

    private void postResult(String jsonDps) {
        Message message = handler.obtainMessage(300);
        // The handler receives the plain JSON wrapped in a Result as the message object.
        message.obj = new Result(jsonDps);
        handler.sendMessage(message);
    }

    private void applyDpsUpdate(String devId, String result, int dpsTime) {
        L.d(TAG, "uploadToServer onDpUpdate " + result + " mDevId  = " + devId + "，dpsTime= " + dpsTime);
        DpValidator.markDpsUpdated(devId, result, false);
        Map<String, Object> clientUpdate = JSONObject.parseObject(result, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        if (device != null) {
            Map<String, Object> dps = device.getDps();
            boolean shouldInject = false;
            Set<Map.Entry<String, Object>> entrySet = clientUpdate.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                String key = entry.getKey();

                Object oldValue = dps.get(key);
                L.d(TAG, "oldDps:" + oldValue);
                // One new or changed key is enough to merge the whole update, unchanged keys
                // included; e.g. old {1:true,2:5} and update {1:true,2:6} write both keys.
                if (oldValue == null || (oldValue != null && !entry.getValue().equals(dps.get(key)))) {
                    shouldInject = true;
                    break;
                }
            }
            if (shouldInject) {
                dps.putAll(clientUpdate);
            }
            // A dpsTime of 0 records no times. Otherwise each updated key gets dpsTime in
            // milliseconds, e.g. 12 becomes 12000; the cast comes before the multiplication, so
            // values above about 2.1 million seconds stay within range.
            if (dpsTime != 0) {
                DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
                // Without a response bean the method ends with no times written.
                if (deviceRespBean == null) return;
                Map<String, Long> dpsTimeMap = deviceRespBean.getDpsTime();
                if (dpsTimeMap == null) {
                    dpsTimeMap = new HashMap<>();
                    deviceRespBean.setDpsTime(dpsTimeMap);
                }
                Set<Map.Entry<String, Object>> timeSet = clientUpdate.entrySet();
                for (Map.Entry<String, Object> entry : timeSet) {
                    dpsTimeMap.put(entry.getKey(), (long) dpsTime * 1000);
                }
            }
        }
    }

    public BLEDpResponseBean getDpResponse() {
        return dpResponse;
    }

    private void uploadDpsToServer(int updateMethod, int dpsTime, String str) {
        // virtualDevId is read when the upload starts, while dpsTime and str are captured by the
        // listener.
        uploader.upload(virtualDevId, str, dpsTime, updateMethod, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                L.d(TAG, "bleDeviceDpReport  onFailure:" + bizResponse.getErrorCode() + "  " + bizResponse.getErrorMsg());
                writeTrace("[dps]upload to server:error = " + bizResponse.getErrorMsg());
                // The failed JSON is cached with the same dpsTime, which saveDpsToCache replaces
                // with the current time only when it is 0.
                channelCache.saveDpsToCache(dpsTime, str);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                L.d(TAG, "bleDeviceDpReport  onSuccess " + result);
                writeTrace("[dps]upload to server:" + result);
            }
        });
    }

    private void writeTrace(String msg) {
        BleLogRegistry.Logger.trace(devId, msg);
    }

}
