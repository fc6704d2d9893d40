package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the cloud API (see CloudStandIn): the calls of the device part beyond the SDK's:
 * device properties kept per device and kind (bizType) in table "devProperties", a code -> value
 * map per key "devId/bizType".
 */
public class DeviceApis {

    public static void register() {
        CloudStandIn.register("s.m.dev.property.save", r -> {
            String key = propertyKey(r);
            JSONObject props = r.state.get("devProperties", key);
            if (props == null) {
                props = new JSONObject();
            }
            props.put(r.need("code"), r.postData.getString("value"));
            r.state.put("devProperties", key, props);
            return true;
        });
        CloudStandIn.register("s.m.dev.property.get", r -> {
            JSONObject props = r.state.get("devProperties", propertyKey(r));
            return props == null ? new JSONObject() : props;
        });
    }

    private static String propertyKey(CloudRequest r) throws CloudError {
        String devId = r.need("devId");
        CoreApis.device(r.state, devId);
        return devId + "/" + r.postData.getIntValue("bizType");
    }
}
