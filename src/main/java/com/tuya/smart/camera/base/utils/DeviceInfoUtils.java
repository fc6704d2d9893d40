/*
 * Offers two static readers of a DeviceBean, which must not be null. getSdkProvider looks at the
 * mesh and node ids first and only then parses the skills JSON. keepTalkModes parses the same JSON
 * and writes a count to a CameraSettingStore opened for that device's id.
 */
package com.tuya.smart.camera.base.utils;

import android.text.TextUtils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.CameraSettingStore;

/**
 * Reads a camera's video SDK provider from its device record: the "p2pType" of its skills (0 when
 * the device names none), or 3 for a camera that is a mesh node (it talks through its gateway); and keeps the number
 * of talk modes (one-way, two-way) its skills name ("talkModes") as its setting "callmode_count".
 */
public class DeviceInfoUtils {

    public static int getSdkProvider(DeviceBean deviceBean) {
        // Both ids must be non-empty; a device with a mesh id but no node id falls through to the
        // skills check.
        if (!TextUtils.isEmpty(deviceBean.getMeshId()) && !TextUtils.isEmpty(deviceBean.getNodeId())) {
            return 3;
        }
        String skills = deviceBean.getSkills();
        if (TextUtils.isEmpty(skills)) {
            return 0;
        }
        JSONObject json = JSONObject.parseObject(skills);
        // getIntValue gives 0 for a missing key, e.g. skills {"p2pType":2} gives 2 and {} gives 0;
        // skills that are not valid JSON make parseObject throw, and nothing here catches it.
        return json == null ? 0 : json.getIntValue("p2pType");
    }

    public static void keepTalkModes(Context context, DeviceBean deviceBean) {
        JSONObject json = TextUtils.isEmpty(deviceBean.getSkills()) ? null : JSONObject.parseObject(deviceBean.getSkills());
        // Runs on every call and overwrites any earlier count; empty skills or a missing
        // "talkModes" stores 0.
        new CameraSettingStore(context, deviceBean.getDevId()).putInt("callmode_count", json == null ? 0 : json.getIntValue("talkModes"));
    }
}
