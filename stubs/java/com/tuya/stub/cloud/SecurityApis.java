/*
 * Registers the security-service handlers: each one reads the request's home, its fields and any
 * required fields, and reads or changes tables in the shared state, then returns its answer or
 * throws a CloudError. A gateway report of "online" records the device as a gateway. That makes it
 * show up in the gateway list and in the state notice that home.initialize publishes, which
 * happens only on the first initialize of each home. Any other report apart from "disarmed" stores
 * an open alarm, adds an alarm message through ServicesApis.notice (type 1, with the device as
 * source) and publishes NEW_ALARM with the new alarm id. modeSetting creates an empty record for a
 * home and mode the first time any mode call names them, so a delay read before any save returns
 * null.
 */
package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the cloud API (see CloudStandIn): the home security calls of the security part.
 * Emergency contacts (table "emergencyContacts"), arm-mode delays and device settings
 * ("modeSettings", one record per "homeId/mode"), open alarms ("securityAlarms", records with a
 * homeId put there by whoever raises them), camera covers ("cameraCovers", keyed by devId) and
 * the home's security gateways ("securityGateways", records with devId and homeId). A security
 * gateway reports its events itself (tuya.device.security.report: "online" makes it its home's
 * security gateway, "disarmed" ends the home's open alarms, any other event is an alarm of that
 * type raised by the gateway). The calls of a contact on an alarm are kept as the home's alarm
 * actions ("securityActions"); the gateways' alarm state as the home's "alarmState". The security
 * messages the cloud sends the app (the alarm push, protocol 24, bizType "securityAlertMsg"): the
 * gateways' states once the home's security service is set up (HOME_ONLINE_NOTICE), and each new
 * alarm (NEW_ALARM, also kept as an alarm message of the message center).
 */
public class SecurityApis {

    public static void register() {
        CloudStandIn.register("tuya.m.security.service.home.emergency.contact.add", r -> {
            JSONObject contact = new JSONObject();
            contact.put("id", r.state.nextId());
            contact.put("homeId", r.homeId());
            contact.put("firstName", r.need("name"));
            contact.put("lastName", "");
            contact.put("name", r.need("name"));
            contact.put("phone", r.need("phone"));
            contact.put("email", r.postData.getString("email"));
            contact.put("countryCode", r.postData.getString("countryCode"));
            contact.put("isGuard", r.postData.get("isGuard"));
            r.state.put("emergencyContacts", contact.getLongValue("id"), contact);
            return contact;
        });
        CloudStandIn.register("tuya.m.security.service.home.emergency.contact.list",
                r -> new JSONArray(new java.util.ArrayList<Object>(r.state.where("emergencyContacts", "homeId", r.homeId()))));
        CloudStandIn.register("tuya.m.security.service.home.emergency.contact.delete", r -> {
            for (Object id : JSON.parseArray(r.need("ids"))) {
                if (r.state.remove("emergencyContacts", ((Number) id).longValue()) == null) {
                    throw new CloudError("CONTACT_NOT_EXIST", "contact " + id + " does not exist");
                }
            }
            return true;
        });
        CloudStandIn.register("tuya.m.security.service.home.emergency.contact.save", r -> {
            for (JSONObject old : r.state.where("emergencyContacts", "homeId", r.homeId())) {
                r.state.remove("emergencyContacts", old.getLongValue("id"));
            }
            for (Object o : JSON.parseArray(r.need("contacts"))) {
                JSONObject contact = (JSONObject) o;
                contact.put("homeId", r.homeId());
                contact.put("name", (contact.getString("firstName") + " " + contact.getString("lastName")).trim());
                r.state.put("emergencyContacts", contact.getLongValue("id"), contact);
            }
            return true;
        });
        CloudStandIn.register("tuya.m.security.mode.delay.get", r -> modeSetting(r).getJSONObject("delay"));
        CloudStandIn.register("tuya.m.security.mode.delay.save", r -> {
            JSONObject delay = new JSONObject();
            delay.put("time", r.postData.getIntValue("time"));
            delay.put("callTime", r.postData.getIntValue("callTime"));
            modeSetting(r).put("delay", delay);
            return true;
        });
        CloudStandIn.register("tuya.m.security.mode.setting.save", r -> {
            modeSetting(r).put("devices", JSON.parseArray(r.need("settings")));
            return true;
        });
        // The home's devices, each chosen for the mode or not as its saved settings say.
        CloudStandIn.register("tuya.m.security.mode.device.list", r -> {
            JSONArray saved = modeSetting(r).getJSONArray("devices");
            JSONArray devices = new JSONArray();
            for (JSONObject dev : r.state.where("devices", "homeId", r.homeId())) {
                boolean selected = false;
                for (int i = 0; saved != null && i < saved.size(); i++) {
                    if (dev.getString("devId").equals(saved.getJSONObject(i).getString("devId"))) {
                        selected = saved.getJSONObject(i).getBooleanValue("selected");
                    }
                }
                devices.add(new JSONObject().fluentPut("devId", dev.getString("devId")).fluentPut("name", dev.getString("name")).fluentPut("selected", selected));
            }
            return devices;
        });
        // A home's security service, set up the first time its security screen opens (table
        // "securityHomes", keyed by home id); the first time, the home's gateways tell their states.
        CloudStandIn.register("tuya.m.security.home.initialize", r -> {
            if (r.state.get("securityHomes", r.homeId()) == null) {
                JSONArray states = new JSONArray();
                for (JSONObject gateway : r.state.where("securityGateways", "homeId", r.homeId())) {
                    JSONObject dev = r.state.get("devices", gateway.getString("devId"));
                    states.add(new JSONObject().fluentPut("deviceId", gateway.getString("devId"))
                            .fluentPut("state", dev != null && dev.getBooleanValue("isOnline") ? "1" : "0"));
                }
                notice(r.state, "", new JSONObject().fluentPut("type", "HOME_ONLINE_NOTICE").fluentPut("gateways", states));
            }
            r.state.put("securityHomes", r.homeId(), new JSONObject().fluentPut("homeId", r.homeId()));
            return true;
        });
        CloudStandIn.register("tuya.m.security.service.location.gateway.list", r -> {
            JSONArray gateways = new JSONArray();
            for (JSONObject gateway : r.state.where("securityGateways", "homeId", r.homeId())) {
                gateways.add(gateway.getString("devId"));
            }
            return gateways;
        });
        CloudStandIn.register("tuya.device.security.report", r -> {
            JSONObject dev = r.state.get("devices", r.need("devId"));
            if (dev == null) {
                throw new CloudError("DEVICE_NOT_EXIST", "device " + r.postData.getString("devId") + " does not exist");
            }
            long homeId = dev.getLongValue("homeId");
            String event = r.need("event");
            if ("online".equals(event)) {
                r.state.put("securityGateways", dev.getString("devId"), new JSONObject().fluentPut("devId", dev.getString("devId")).fluentPut("homeId", homeId));
            } else if ("disarmed".equals(event)) {
                for (JSONObject alarm : r.state.where("securityAlarms", "homeId", homeId)) {
                    r.state.remove("securityAlarms", alarm.getLongValue("id"));
                }
            } else {
                long id = r.state.nextId();
                r.state.put("securityAlarms", id, new JSONObject().fluentPut("id", id).fluentPut("homeId", homeId).fluentPut("type", event)
                        .fluentPut("typeDesc", event.charAt(0) + event.substring(1).toLowerCase()).fluentPut("gmtCreate", System.currentTimeMillis())
                        .fluentPut("deviceIds", new JSONArray().fluentAdd(dev.getString("devId"))));
                String typeDesc = r.state.get("securityAlarms", id).getString("typeDesc");
                ServicesApis.notice(r.state, 1, dev.getString("devId"), typeDesc, dev.getString("name"));
                notice(r.state, dev.getString("devId"), new JSONObject().fluentPut("type", "NEW_ALARM").fluentPut("alarmId", id));
            }
            return true;
        });
        CloudStandIn.register("tuya.m.security.operation.log.add", r -> {
            long id = r.state.nextId();
            r.state.put("securityActions", id, new JSONObject().fluentPut("homeId", r.homeId()).fluentPut("type", "call")
                    .fluentPut("phoneNum", r.need("phoneNum")).fluentPut("gmtCreate", System.currentTimeMillis()));
            return true;
        });
        CloudStandIn.register("tuya.m.security.service.alarm.action.get",
                r -> new JSONArray(new java.util.ArrayList<Object>(r.state.where("securityActions", "homeId", r.homeId()))));
        CloudStandIn.register("tuya.m.security.gw.state.update", r -> {
            JSONObject home = r.state.get("homes", r.homeId());
            if (home == null) {
                throw new CloudError("HOME_NOT_EXIST", "home " + r.homeId() + " does not exist");
            }
            home.put("alarmState", r.postData.getIntValue("state"));
            return true;
        });
        CloudStandIn.register("tuya.m.security.alarm.open.list",
                r -> new JSONArray(new java.util.ArrayList<Object>(r.state.where("securityAlarms", "homeId", r.homeId()))));
        CloudStandIn.register("tuya.m.security.camera.cover.get", r -> {
            JSONArray covers = new JSONArray();
            for (Object devId : JSON.parseArray(r.need("devIds"))) {
                JSONObject cover = r.state.get("cameraCovers", devId);
                if (cover != null) {
                    covers.add(cover);
                }
            }
            return covers;
        });
    }

    /** A security message to the app, on the alarm push (protocol 24). */
    private static void notice(CloudState state, String devId, JSONObject data) {
        JSONObject datas = new JSONObject().fluentPut("bizType", "securityAlertMsg").fluentPut("data", data);
        state.channel.publish(devId, 24, new JSONObject().fluentPut("datas", datas));
    }

    private static JSONObject modeSetting(CloudRequest r) throws CloudError {
        String key = r.homeId() + "/" + r.need("mode");
        JSONObject setting = r.state.get("modeSettings", key);
        if (setting == null) {
            setting = new JSONObject();
            r.state.put("modeSettings", key, setting);
        }
        return setting;
    }
}
