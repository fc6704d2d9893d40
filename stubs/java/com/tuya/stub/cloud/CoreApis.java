package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the cloud API (see CloudStandIn): the calls the core makes: log in, user info,
 * homes (list, detail, add), rooms, the home's devices, a device, and data-point publish.
 */
public class CoreApis {

    public static void register() {
        CloudStandIn.register("tuya.m.user.email.password.login", r -> login(r, r.need("email")));
        CloudStandIn.register("tuya.m.user.mobile.passwd.login", r -> login(r, r.need("mobile")));
        CloudStandIn.register("tuya.m.user.info.get", CoreApis::currentUser);
        CloudStandIn.register("tuya.m.location.list", r -> homes(r.state));
        CloudStandIn.register("tuya.m.location.get", CoreApis::homeDetail);
        CloudStandIn.register("tuya.m.location.add", CoreApis::addHome);
        CloudStandIn.register("tuya.m.room.add", r -> r.state.addRoom(home(r).getLongValue("homeId"), r.need("name")));
        CloudStandIn.register("tuya.m.room.list", r -> r.state.where("rooms", "homeId", home(r).getLongValue("homeId")));
        CloudStandIn.register("tuya.m.my.group.device.list", r -> r.state.where("devices", "homeId", home(r).getLongValue("homeId")));
        CloudStandIn.register("tuya.m.device.get", r -> device(r.state, r.need("devId")));
        CloudStandIn.register("tuya.m.device.dp.publish", CoreApis::publishDps);
        CloudStandIn.registerDeviceProtocol(5, CoreApis::publishDpsMessage);
    }

    private static Object login(CloudRequest r, String username) throws CloudError {
        String passwd = r.need("passwd");
        // The password is compared with the one kept at sign-up, and a random session id is
        // attached to the user, but no later call checks that id.
        JSONObject user = r.state.account(username);
        if (user == null) throw new CloudError("USER_NOT_EXISTS", "account " + username + " does not exist");
        if (!passwd.equals(user.getString("passwd"))) throw new CloudError("USER_PASSWD_WRONG", "wrong account or password");
        user.put("sid", UUID.randomUUID().toString());
        r.state.user = user;
        return withoutPassword(user);
    }

    private static Object currentUser(CloudRequest r) throws CloudError {
        if (r.state.user == null) throw new CloudError("USER_SESSION_INVALID", "not signed in");
        return withoutPassword(r.state.user);
    }

    private static JSONObject withoutPassword(JSONObject user) {
        JSONObject out = new JSONObject(new java.util.LinkedHashMap<>(user));
        out.remove("passwd");
        return out;
    }

    private static List<JSONObject> list(CloudState state, String table) {
        synchronized (state) {
            return new java.util.ArrayList<>(state.table(table).values());
        }
    }

    /** The homes the signed-in user owns or is a member of (homes without an owner: everyone's). */
    private static List<JSONObject> homes(CloudState state) {
        JSONObject user = state.user;
        List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject home : list(state, "homes")) {
            String owner = home.getString("ownerId");
            boolean mine = user == null || owner == null || owner.equals(user.getString("uid"));
            int status = 2;
            for (JSONObject m : state.where("members", "homeId", home.getLongValue("homeId"))) {
                if (user != null && user.getString("uid").equals(m.getString("uid"))) {
                    mine = true;
                    // the user's answer to the home's invitation: 1 waiting, 2 accepted, 3 refused
                    if (m.containsKey("memberStatus")) status = m.getIntValue("memberStatus");
                }
            }
            if (mine) out.add(((JSONObject) home.clone()).fluentPut("homeStatus", status));
        }
        return out;
    }

    static JSONObject home(CloudRequest r) throws CloudError {
        long id = r.homeId();
        JSONObject home = r.state.get("homes", id);
        if (home == null) throw new CloudError("HOME_NOT_EXIST", "home " + id + " does not exist");
        return home;
    }

    static JSONObject device(CloudState state, String devId) throws CloudError {
        JSONObject dev = state.get("devices", devId);
        if (dev == null) throw new CloudError("DEVICE_NOT_EXIST", "device " + devId + " does not exist");
        return dev;
    }

    private static Object homeDetail(CloudRequest r) throws CloudError {
        JSONObject home = home(r);
        JSONObject out = new JSONObject(new java.util.LinkedHashMap<>(home));
        List<JSONObject> rooms = new java.util.ArrayList<>();
        for (JSONObject room : r.state.where("rooms", "homeId", home.getLongValue("homeId"))) {
            JSONObject withDevices = new JSONObject(new java.util.LinkedHashMap<>(room));
            withDevices.put("deviceList", r.state.where("devices", "roomId", room.getLongValue("roomId")));
            withDevices.put("groupList", r.state.where("groups", "roomId", room.getLongValue("roomId")));
            rooms.add(withDevices);
        }
        rooms.sort(java.util.Comparator.comparingInt(room -> room.getIntValue("displayOrder")));
        out.put("rooms", rooms);
        out.put("groupList", r.state.where("groups", "homeId", home.getLongValue("homeId")));
        out.put("meshList", r.state.where("meshes", "homeId", home.getLongValue("homeId")).stream()
                .filter(mesh -> "blue".equals(mesh.getString("meshType"))).collect(java.util.stream.Collectors.toList()));
        out.put("sigMeshList", r.state.where("meshes", "homeId", home.getLongValue("homeId")).stream()
                .filter(mesh -> "sig".equals(mesh.getString("meshType"))).collect(java.util.stream.Collectors.toList()));
        return out;
    }

    private static Object addHome(CloudRequest r) throws CloudError {
        JSONObject home = r.state.addHome(r.need("name"), r.postData.getDoubleValue("lon"),
                r.postData.getDoubleValue("lat"), r.postData.getString("geoName"));
        ServicesApis.notice(r.state, 2, home.getString("homeId"), home.getString("name"), "The home \"" + home.getString("name") + "\" was created.");
        Object rooms = r.postData.get("rooms");
        JSONArray names = rooms instanceof String ? JSON.parseArray((String) rooms)
                : rooms instanceof JSONArray ? (JSONArray) rooms : new JSONArray();
        for (Object name : names) {
            r.state.addRoom(home.getLongValue("homeId"), String.valueOf(name));
        }
        return home;
    }

    /** {"devId", "dps"}: dps as a JSON object or its text. */
    private static Map<String, Object> dps(JSONObject data) throws CloudError {
        Object dps = data.get("dps");
        if (dps instanceof String) dps = JSON.parseObject((String) dps);
        if (!(dps instanceof JSONObject) || ((JSONObject) dps).isEmpty()) {
            throw new CloudError("PARAM_ILLEGAL", "no data points");
        }
        return (JSONObject) dps;
    }

    private static Object publishDps(CloudRequest r) throws CloudError {
        r.state.publishDps(r.need("devId"), dps(r.postData));
        return true;
    }

    private static Object publishDpsMessage(CloudRequest r) throws CloudError {
        JSONObject data = r.postData.getJSONObject("data");
        if (data == null) throw new CloudError("PARAM_ILLEGAL", "no data");
        String devId = data.getString("devId") != null ? data.getString("devId") : r.need("devId");
        r.state.publishDps(devId, dps(data));
        return true;
    }
}
