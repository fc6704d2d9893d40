package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

/**
 * Stand-in for the cloud API (see CloudStandIn): the calls the SDK's managers make beyond the
 * core ones: sign-out, the app's common links, home edit/dismiss, room remove/sort, binding new
 * devices to a home, device rename/remove/reset and device properties.
 */
public class SdkApis {

    public static void register() {
        CloudStandIn.register("tuya.m.user.loginout", r -> {
            r.state.user = null;
            return true;
        });
        CloudStandIn.register("tuya.m.app.common.config", r -> {
            JSONObject links = r.state.get("config", "common");
            return links == null ? new JSONObject() : links;
        });
        CloudStandIn.register("tuya.m.location.update", r -> {
            JSONObject home = CoreApis.home(r);
            for (String key : new String[]{"name", "lon", "lat", "geoName"}) {
                if (r.postData.containsKey(key)) home.put(key, r.postData.get(key));
            }
            return true;
        });
        CloudStandIn.register("tuya.m.location.delete", r -> {
            long homeId = CoreApis.home(r).getLongValue("homeId");
            r.state.remove("homes", homeId);
            for (JSONObject dev : r.state.where("devices", "homeId", homeId)) {
                r.state.remove("devices", dev.getString("devId"));
            }
            for (JSONObject room : r.state.where("rooms", "homeId", homeId)) {
                r.state.remove("rooms", room.getLongValue("roomId"));
            }
            return true;
        });
        CloudStandIn.register("tuya.m.room.remove", r -> {
            String roomId = r.need("roomId");
            if (r.state.remove("rooms", roomId) == null) throw new CloudError("ROOM_NOT_EXIST", "room " + roomId + " does not exist");
            return true;
        });
        CloudStandIn.register("tuya.m.room.sort", r -> {
            JSONArray ids = JSON.parseArray(r.need("roomIds"));
            for (int i = 0; i < ids.size(); i++) {
                JSONObject room = r.state.get("rooms", ids.getLongValue(i));
                if (room != null) room.put("displayOrder", i);
            }
            return true;
        });
        CloudStandIn.register("tuya.m.location.dev.bind", r -> {
            long homeId = CoreApis.home(r).getLongValue("homeId");
            JSONArray ids = JSON.parseArray(r.need("devIds"));
            for (int i = 0; i < ids.size(); i++) {
                JSONObject dev = r.state.get("devices", ids.getString(i));
                if (dev == null) {
                    dev = r.state.addDevice(homeId, ids.getString(i), ids.getString(i), null, new LinkedHashMap<>());
                }
                dev.put("homeId", homeId);
            }
            return true;
        });
        CloudStandIn.register("tuya.m.device.update", r -> {
            CoreApis.device(r.state, r.need("devId")).put("name", r.need("name"));
            return true;
        });
        CloudStandIn.register("tuya.m.device.remove", SdkApis::removeDevice);
        CloudStandIn.register("tuya.m.device.reset", SdkApis::removeDevice);
        CloudStandIn.register("tuya.m.device.property.get", r -> {
            JSONObject dev = CoreApis.device(r.state, r.need("devId"));
            JSONObject props = dev.getJSONObject("properties");
            return props == null ? new JSONObject() : props;
        });
        CloudStandIn.register("tuya.m.device.property.save", r -> {
            JSONObject dev = CoreApis.device(r.state, r.need("devId"));
            JSONObject props = dev.getJSONObject("properties");
            if (props == null) {
                props = new JSONObject();
                dev.put("properties", props);
            }
            props.put(r.need("code"), r.postData.getString("value"));
            return true;
        });
    }

    private static Object removeDevice(CloudRequest r) throws CloudError {
        String devId = r.need("devId");
        CoreApis.device(r.state, devId);
        r.state.remove("devices", devId);
        return true;
    }
}
