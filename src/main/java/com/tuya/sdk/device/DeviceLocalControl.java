/*
 * Builds local control frames as JSON objects and hands them, with the device's ControlTask, to
 * CommandSender. sendControl and sendControlNew differ in frame layout and ControlType, while
 * sendRaw and queryDpsInfo forward their arguments unchanged.
 */
package com.tuya.sdk.device;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ControlTask;
import unnamed.ControlType;

public class DeviceLocalControl {
    public static final String TAG = "DevLocalControlImpl";

    /**
     * Builds the legacy frame with "dps" and "devId". It adds "t" from TimeStampManager when the
     * device has an hgw bean whose version passes checkHgwVersion against 1.1. It adds "uid" when
     * the user plugin exists and returns a non-null user; each extra is skipped without error
     * otherwise.
     */
    public void sendControl(String id, LinkedHashMap<String, Object> dpsMap, ControlTask controlTask, IResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("dps", dpsMap);
        object.put("devId", id);
        DeviceBean deviceBean = DeviceInfoManager.getInstance().getDev(id);
        if (deviceBean != null && deviceBean.getHgwBean() != null && TuyaUtil.checkHgwVersion(deviceBean.getHgwBean().getVersion(), 1.1f))
            object.put("t", TimeStampManager.instance().getCurrentTimeStamp());

        ITuyaUserPlugin userPlugin = PluginManager.service(ITuyaUserPlugin.class);
        if (userPlugin != null) {
            User user = userPlugin.getUserInstance().getUser();
            if (user != null) {
                object.put("uid", user.getUid());
            }
        }
        CommandSender.sendCommand(id, object, controlTask, ControlType.CONTROL, callback);
    }

    /**
     * CloudDpsSender.appendNodeInfo fills the node and mode fields first. "mbid" is added only for
     * a non-empty mbId, and the frame is sent as CONTROL_NEW rather than CONTROL.
     */
    public void sendControlNew(String devId, String nodeId, int mode, LinkedHashMap<String, Object> dpsMap, ControlTask controlTask
            , String mbId, IResultCallback callback) {

        JSONObject object = new JSONObject();
        CloudDpsSender.appendNodeInfo(devId, nodeId, mode, object);
        if (!TextUtils.isEmpty(mbId)) {
            object.put("mbid", mbId);
        }
        object.put("dps", dpsMap);
        CommandSender.sendCommand(devId, object, controlTask, ControlType.CONTROL_NEW, callback);
    }

    public void sendRaw(String id, JSONObject command, String mgwId, ControlTask controlTask, int timeout, IResultCallback callback) {
        CommandSender.sendRawCommand(id, command, mgwId, controlTask, timeout, callback);
    }

    public void queryDpsInfo(String devId, List<String> dpIds, List<Integer> dpTypes, IResultCallback callback) {
        CommandSender.queryDpsInfo(devId, dpIds, dpTypes, callback);
    }

}
