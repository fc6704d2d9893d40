/*
 * Reads a device's video SDK provider number from its skills JSON.
 */
package com.tuya.smart.camera.ipccamerasdk.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class CameraConstant {

    /** The video SDK provider a device's skills name ("p2pType"); 0 when they name none. */
    public static int getsdkProvider(String skills) {
        // Null or empty skills give 0 without parsing.
        if (TextUtils.isEmpty(skills)) {
            return 0;
        }
        // Text that is not JSON makes parseObject throw; a missing p2pType gives 0 through
        // getIntValue, so {"p2pType":4} gives 4 and {} gives 0.
        JSONObject json = JSONObject.parseObject(skills);
        return json == null ? 0 : json.getIntValue("p2pType");
    }
}
