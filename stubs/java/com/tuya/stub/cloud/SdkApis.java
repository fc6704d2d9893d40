/*
 * Registers handlers, keyed by API name, that answer the SDK's calls from the request's shared
 * state: each reads required arguments through need and optional ones from postData, edits records
 * in named tables such as meshes, timers, rooms, groups and devices, and returns true or the
 * record or list asked for. A missing group, scene, room or timer being updated throws a
 * CloudError, while sorting rooms and batch timer updates skip unknown ids and binding creates
 * devices it does not find. Device reset is handled exactly as device removal, and a batch timer
 * status of 2 deletes those timers instead of storing the status. Moving items between rooms holds
 * the state's lock, so readers never see the room half-emptied.
 */
package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

/**
 * Stand-in for the cloud API (see CloudStandIn): the calls the SDK's managers make beyond the
 * core ones: sign-out, the app's common links, home edit/dismiss, room remove/sort, binding new
 * devices to a home, device rename/remove/reset, device properties, timers, mesh networks, rooms,
 * groups and running/switching/changing scenes (table "scenes", SceneBean JSON keyed by id).
 */
public class SdkApis {

    public static void register() {
        registerTimers();
        registerAccount();
        registerRoomsAndGroups();
        registerScenes();
        CloudStandIn.register("tuya.m.device.mesh.list", r -> {
            java.util.List<JSONObject> out = new java.util.ArrayList<>();
            for (JSONObject mesh : r.state.where("meshes", "homeId", CoreApis.home(r).getLongValue("homeId"))) {
                if (mesh.getString("meshType").equals(r.need("meshType"))) out.add(mesh);
            }
            return out;
        });
        CloudStandIn.register("tuya.m.device.mesh.create", r -> {
            JSONObject mesh = new JSONObject();
            long id = r.state.nextId();
            mesh.put("meshId", "mesh" + id);
            mesh.put("homeId", CoreApis.home(r).getLongValue("homeId"));
            mesh.put("meshType", r.need("meshType"));
            mesh.put("name", r.postData.getString("name"));
            mesh.put("code", String.format("%08d", id % 100000000));
            mesh.put("password", Long.toHexString(Double.doubleToLongBits(Math.random())));
            mesh.put("localKey", String.format("%016x", Double.doubleToLongBits(Math.random())));
            if ("sig".equals(mesh.getString("meshType"))) {
                // a SIG mesh's network and application keys (16 bytes each, hex)
                mesh.put("netKey", String.format("%016x%016x", new java.util.Random().nextLong(), new java.util.Random().nextLong()));
                mesh.put("appKey", String.format("%016x%016x", new java.util.Random().nextLong(), new java.util.Random().nextLong()));
            }
            return r.state.put("meshes", mesh.getString("meshId"), mesh);
        });
        CloudStandIn.register("tuya.m.user.loginout", r -> {
            r.state.user = null;
            return true;
        });
        CloudStandIn.register("tuya.m.app.common.config", r -> {
            JSONObject links = r.state.get("config", "common");
            if (links != null) return links;
            // the cloud's own pages of terms, privacy and FAQ, on this machine
            String pages = System.getProperty(CloudStandIn.URL_PROPERTY).replace("/api", "/pages/");
            return new JSONObject().fluentPut("service_url", pages + "terms").fluentPut("privacy", pages + "privacy").fluentPut("faq", pages + "faq");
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
        CloudStandIn.register("tuya.m.device.sub.list", r -> r.state.where("devices", "parentId", r.need("meshId")));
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

    /** A timer as listed: its days, status, the time and dps taken from its actions. */
    private static JSONObject listed(JSONObject timer) {
        JSONObject out = new JSONObject();
        out.put("timerId", timer.getString("timerId"));
        out.put("loops", timer.getString("loops"));
        out.put("status", timer.getIntValue("status"));
        out.put("isAppPush", timer.getBooleanValue("isAppPush"));
        out.put("remark", timer.getString("aliasName"));
        String actions = timer.getString("actions");
        JSONObject action = actions == null ? null : JSON.parseObject(actions);
        if (action != null) {
            out.put("time", action.getString("time"));
            out.put("value", action.getString("dps"));
        }
        return out;
    }

    private static Object saveTimer(CloudRequest r, JSONObject timer) throws CloudError {
        timer.put("bizId", r.need("bizId"));
        timer.put("bizType", r.postData.getIntValue("bizType"));
        for (String key : new String[]{"loops", "status", "actions", "isAppPush", "aliasName", "category"}) {
            if (r.postData.containsKey(key)) timer.put(key, r.postData.get(key));
        }
        r.state.put("timers", timer.getString("timerId"), timer);
        return true;
    }

    private static void registerTimers() {
        CloudStandIn.register("tuya.m.clock.dps.add", r -> {
            JSONObject timer = new JSONObject();
            timer.put("timerId", String.valueOf(r.state.nextId()));
            return saveTimer(r, timer);
        });
        CloudStandIn.register("tuya.m.clock.dps.update", r -> {
            JSONObject timer = r.state.get("timers", r.need("id"));
            if (timer == null) throw new CloudError("TIMER_NOT_EXIST", "timer " + r.need("id") + " does not exist");
            return saveTimer(r, timer);
        });
        CloudStandIn.register("tuya.m.clock.dps.list", r -> {
            JSONArray timers = new JSONArray();
            String category = r.postData.getString("category");
            for (JSONObject timer : r.state.where("timers", "bizId", r.need("bizId"))) {
                if (category == null || category.equals(timer.getString("category"))) timers.add(listed(timer));
            }
            JSONObject out = new JSONObject();
            out.put("category", category);
            out.put("timers", timers);
            return out;
        });
        CloudStandIn.register("tuya.m.clock.batch.status.update", r -> {
            int status = r.postData.getIntValue("status");
            for (String id : r.need("ids").split(",")) {
                if (status == 2) {
                    r.state.remove("timers", id);
                } else {
                    JSONObject timer = r.state.get("timers", id);
                    if (timer != null) timer.put("status", status);
                }
            }
            return true;
        });
    }

    private static JSONObject signedIn(CloudRequest r) throws CloudError {
        if (r.state.user == null) throw new CloudError("USER_SESSION_INVALID", "not signed in");
        return r.state.user;
    }

    /** Account changes are kept on the signed-in user's record. */
    private static void registerAccount() {
        CloudStandIn.register("tuya.m.user.username.register", r -> {
            String username = r.need("username");
            if (r.state.get("users", username) != null) throw new CloudError("USER_EXISTS", "account " + username + " exists");
            JSONObject user = r.state.addUser(username, r.need("passwd"), r.postData.getString("countryCode"));
            user.put("sid", java.util.UUID.randomUUID().toString());
            r.state.user = user;
            JSONObject out = new JSONObject(new LinkedHashMap<>(user));
            out.remove("passwd");
            return out;
        });
        String[][] fields = {{"tuya.m.user.nick.name.update", "nickName"}, {"tuya.m.user.timezone.update", "timezoneId"},
                {"tuya.m.user.temp.unit.update", "tempUnit"}, {"tuya.m.user.mobile.bind", "mobile"}};
        for (final String[] field : fields) {
            CloudStandIn.register(field[0], r -> {
                signedIn(r).put(field[1], r.need(field[1]));
                return true;
            });
        }
    }

    static JSONObject group(CloudRequest r) throws CloudError {
        JSONObject group = r.state.get("groups", r.need("groupId"));
        if (group == null) throw new CloudError("GROUP_NOT_EXIST", "group " + r.need("groupId") + " does not exist");
        return group;
    }

    /** Devices keep their room in "roomId"; groups are kept in table "groups" with "devIds". */
    private static void registerRoomsAndGroups() {
        CloudStandIn.register("tuya.m.room.dev.add", r -> placeInRoom(r, r.postData.getLongValue("roomId")));
        CloudStandIn.register("tuya.m.room.dev.remove", r -> placeInRoom(r, 0));
        CloudStandIn.register("tuya.m.room.dev.group.move", r -> {
            long roomId = r.postData.getLongValue("roomId");
            synchronized (r.state) { // a reader sees the room's old or new contents, never the emptied room between
                for (String table : new String[]{"devices", "groups"}) {
                    for (JSONObject rec : r.state.where(table, "roomId", roomId)) rec.put("roomId", 0);
                }
                placeInRoom(r, roomId);
                // the room's order is the list's
                JSONArray items = JSON.parseArray(r.need("list"));
                for (int i = 0; i < items.size(); i++) {
                    r.state.get(items.getJSONObject(i).getIntValue("type") == 5 ? "groups" : "devices", items.getJSONObject(i).getString("id")).put("displayOrder", i);
                }
            }
            return true;
        });
        CloudStandIn.register("tuya.m.group.dp.publish", r -> {
            JSONObject dps = JSON.parseObject(r.need("dps"));
            JSONArray devIds = group(r).getJSONArray("devIds");
            for (int i = 0; devIds != null && i < devIds.size(); i++) {
                r.state.publishDps(devIds.getString(i), dps);
            }
            return true;
        });
        CloudStandIn.register("tuya.m.group.rename", r -> {
            group(r).put("name", r.need("name"));
            return true;
        });
        CloudStandIn.register("tuya.m.group.dismiss", r -> {
            r.state.remove("groups", group(r).getString("id"));
            return true;
        });
        CloudStandIn.register("tuya.m.group.dev.update", r -> {
            group(r).put("devIds", JSON.parseArray(r.need("devIds")));
            return true;
        });
    }

    static JSONObject scene(CloudRequest r) throws CloudError {
        JSONObject scene = r.state.get("scenes", r.need("ruleId"));
        if (scene == null) throw new CloudError("SCENE_NOT_EXIST", "scene " + r.need("ruleId") + " does not exist");
        return scene;
    }

    /** Running a scene carries out its actions and logs the run (SceneApis.run); a modified scene stays its home's. */
    private static void registerScenes() {
        CloudStandIn.register("tuya.m.linkage.rule.trigger", r -> {
            SceneApis.run(r.state, scene(r));
            return true;
        });
        CloudStandIn.register("tuya.m.linkage.rule.enable", r -> {
            scene(r).put("enabled", true);
            return true;
        });
        CloudStandIn.register("tuya.m.linkage.rule.disable", r -> {
            scene(r).put("enabled", false);
            return true;
        });
    }

    private static Object placeInRoom(CloudRequest r, long roomId) throws CloudError {
        JSONArray items = JSON.parseArray(r.need("list"));
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            boolean isGroup = item.getIntValue("type") == 5;
            JSONObject rec = r.state.get(isGroup ? "groups" : "devices", item.getString("id"));
            if (rec == null) throw new CloudError(isGroup ? "GROUP_NOT_EXIST" : "DEVICE_NOT_EXIST", item.getString("id") + " does not exist");
            rec.put("roomId", roomId);
        }
        return true;
    }

    private static Object removeDevice(CloudRequest r) throws CloudError {
        String devId = r.need("devId");
        CoreApis.device(r.state, devId);
        r.state.remove("devices", devId);
        return true;
    }
}
