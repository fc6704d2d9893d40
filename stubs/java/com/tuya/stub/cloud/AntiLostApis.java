package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the cloud API (see CloudStandIn): where a device was last seen, reported by the
 * phone (table "deviceLocations", one record per devId with lon and lat).
 */
public class AntiLostApis {

    public static void register() {
        CloudStandIn.register("tuya.m.device.location.update", r -> {
            String devId = r.need("devId");
            if (r.state.get("devices", devId) == null) {
                throw new CloudError("DEVICE_NOT_EXIST", "device " + devId + " does not exist");
            }
            JSONObject location = new JSONObject();
            location.put("devId", devId);
            location.put("lon", r.need("lon"));
            location.put("lat", r.need("lat"));
            r.state.put("deviceLocations", devId, location);
            return true;
        });
    }
}
