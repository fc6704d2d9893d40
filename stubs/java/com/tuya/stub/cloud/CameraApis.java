package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the cloud API (see CloudStandIn): the calls the camera screens make. Firmware
 * upgrade of a device: its firmware kinds are kept in table "firmware" by device id (a JSON array
 * of {type, version, currentVersion, upgradeStatus, desc}); starting an upgrade moves a kind to
 * its new version. The automatic-upgrade switch is kept on the device record.
 */
public class CameraApis {

    public static void register() {
        CloudStandIn.register("tuya.m.device.upgrade.info", r -> firmware(r, r.need("devId")));
        CloudStandIn.register("tuya.m.device.upgrade.start", r -> {
            int type = r.postData.getIntValue("type");
            for (Object o : firmware(r, r.need("devId"))) {
                JSONObject kind = (JSONObject) o;
                if (kind.getIntValue("type") == type && kind.getIntValue("upgradeStatus") == 1) {
                    kind.put("currentVersion", kind.getString("version"));
                    kind.put("upgradeStatus", 0);
                    return true;
                }
            }
            throw new CloudError("NO_UPGRADE", "no new firmware of type " + type);
        });
        CloudStandIn.register("tuya.m.device.upgrade.auto.get", r -> device(r).getIntValue("autoUpgrade"));
        CloudStandIn.register("tuya.m.device.upgrade.auto.set", r -> {
            device(r).put("autoUpgrade", r.postData.getIntValue("state"));
            return true;
        });
    }

    private static JSONObject device(CloudRequest r) throws CloudError {
        JSONObject device = r.state.get("devices", r.need("devId"));
        if (device == null) throw new CloudError("DEVICE_NOT_EXIST", "no such device");
        return device;
    }

    /** The device's firmware kinds; a device never set up has one module at version 1.0.0. */
    static JSONArray firmware(CloudRequest r, String devId) throws CloudError {
        device(r);
        JSONObject record = r.state.get("firmware", devId);
        if (record == null) {
            record = new JSONObject();
            JSONObject module = new JSONObject();
            module.put("type", 0);
            module.put("version", "1.0.0");
            module.put("currentVersion", "1.0.0");
            module.put("upgradeStatus", 0);
            JSONArray kinds = new JSONArray();
            kinds.add(module);
            record.put("kinds", kinds);
            r.state.put("firmware", devId, record);
        }
        return record.getJSONArray("kinds");
    }
}
