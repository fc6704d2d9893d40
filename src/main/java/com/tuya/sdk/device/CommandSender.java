/*
 * Turns a device's cached bean into control and query requests and passes them to the hardware
 * plugin's ITuyaHardware instance. Both paths check onLan first, which fails the callback and
 * stops when the device or its HgwBean is missing. After that check, the gateway id and version
 * come from the HgwBean and the local key from the device bean. Control frames are the same JSON
 * the cloud path builds, so sendCommand reads their dps, cid and mbid keys.
 */
package com.tuya.sdk.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.hardware.enums.FrameTypeEnum;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.hardware.ITuyaHardware;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ControlRequest;
import unnamed.ControlTask;
import unnamed.ControlType;
import unnamed.NormalControlRequest;

/**
 * The local-network (LAN) link to devices: a frame goes to the device through the hardware
 * plugin's LAN service, addressed by what the device announced there (its HgwBean) and sealed
 * with its local key. A device not heard on the local network fails with "11001".
 */
final class CommandSender {
    private CommandSender() {
    }

    /**
     * A do-nothing callback, passed to control() in place of a null callback so the hardware call
     * always gets one.
     */
    private static final IResultCallback NONE = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
        }

        @Override
        public void onSuccess() {
        }
    };

    static void sendCommand(String devId, JSONObject frame, ControlTask task, ControlType type, IResultCallback callback) {
        DeviceBean dev = DeviceCacheManager.getInstance().getDev(devId);
        if (!onLan(dev, callback)) {
            return;
        }
        ControlRequest request = new ControlRequest();
        request.setDevId(devId);
        request.setGwId(dev.getHgwBean().getGwId());
        // Only ControlType.CONTROL_NEW maps to the new frame type; every other type, including
        // null, sends CONTROL.
        request.setType((type == ControlType.CONTROL_NEW ? FrameTypeEnum.CONTROL_NEW : FrameTypeEnum.CONTROL).getType());
        // Only the frame's dps value is serialized; the request's devId comes from the parameter,
        // not from the frame's devId key.
        request.setDps(JSON.toJSONString(frame.get("dps")));
        request.setVersion(dev.getHgwBean().getVersion());
        request.setLocalKey(dev.getLocalKey());
        // getString returns null for an absent key, so a frame without a node or mbid leaves those
        // request fields null.
        request.setCid(frame.getString("cid"));
        request.setMbid(frame.getString("mbid"));
        hardware().control(request, callback == null ? NONE : callback);
    }

    static void sendRawCommand(String devId, JSONObject command, String mgwId, ControlTask task, int timeout, IResultCallback callback) {
        // The command is sent as a plain CONTROL frame through sendCommand.
        sendCommand(devId, command, task, ControlType.CONTROL, callback);
    }

    /** Asks the device for the points (all when none are named); they come back as a report. */
    static void queryDpsInfo(String devId, List<String> dpIds, List<Integer> dpTypes, IResultCallback callback) {
        DeviceBean dev = DeviceCacheManager.getInstance().getDev(devId);
        if (!onLan(dev, callback)) {
            return;
        }
        Map<String, Object> dps = new LinkedHashMap<>();
        // A null dpIds asks for every point id in the cached bean's dps, each mapped to null.
        // Example: cached dps {"1":true,"2":5} gives {"1":null,"2":null}, while an empty list
        // sends an empty map.
        for (String dpId : dpIds == null ? dev.getDps().keySet() : dpIds) {
            dps.put(dpId, null);
        }
        NormalControlRequest request = new NormalControlRequest();
        request.setDevId(devId);
        request.setType(FrameTypeEnum.DP_QUERY.getType());
        request.setDps(dps);
        request.setVersion(dev.getHgwBean().getVersion());
        request.setLocalKey(dev.getLocalKey());
        // Here the callback is passed as is, without the NONE substitute.
        hardware().normalControl(request, callback);
    }

    private static boolean onLan(DeviceBean dev, IResultCallback callback) {
        HgwBean hgw = dev == null ? null : dev.getHgwBean();
        // Without a callback the check still returns false, so the caller stops without any
        // report.
        if (hgw == null && callback != null) {
            callback.onError("11001", "device is not on the local network");
        }
        return hgw != null;
    }

    private static ITuyaHardware hardware() {
        return PluginManager.service(ITuyaHardwarePlugin.class).getHardwareInstance();
    }
}
