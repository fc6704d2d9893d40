/*
 * Every record lives in in-memory tables that reset() throws away. One counter, starting after
 * 1000, hands out ids across all tables. A single signed-in user is shared by every caller,
 * whereas the cloud keeps per-user accounts and sessions.
 */
package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the cloud API (see CloudStandIn): what the cloud keeps, in memory. Named tables of
 * JSON records keyed by id ("users", "homes", "rooms", "members", "devices", "groups", "scenes",
 * "timers", "messages", and any a handler adds); each record is stored as the app sent it plus
 * the ids the cloud gives.
 */
public class CloudState {

    private final Map<String, Map<String, JSONObject>> tables = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    public final DeviceChannel channel = new DeviceChannel();
    /** Told of each report a device sends (the cloud's automations, SceneApis). */
    public static volatile java.util.function.BiConsumer<CloudState, JSONObject> reportListener;

    /** Device stand-ins that act on their commands themselves, by product id (devId, points sent). */
    public final Map<String, java.util.function.BiConsumer<String, Map<String, Object>>> deviceActions =
            new java.util.concurrent.ConcurrentHashMap<>();

    /** The signed-in user (null until a log in). */
    public volatile JSONObject user;

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** The table of that name, made empty on first use. Lock on the state when changing it. */
    public synchronized Map<String, JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Records of a table whose field equals the value (e.g. rooms with "homeId" 1001). */
    public synchronized List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject record : table(table).values()) {
            Object v = record.get(field);
            if (v != null && String.valueOf(v).equals(String.valueOf(value))) out.add(record);
        }
        return out;
    }

    public synchronized JSONObject get(String table, Object id) {
        return table(table).get(String.valueOf(id));
    }

    public synchronized JSONObject put(String table, Object id, JSONObject record) {
        table(table).put(String.valueOf(id), record);
        return record;
    }

    public synchronized JSONObject remove(String table, Object id) {
        return table(table).remove(String.valueOf(id));
    }

    /** The user of an account: its sign-up name, else the e-mail or mobile bound to it (null with none). */
    public synchronized JSONObject account(String account) {
        JSONObject user = get("users", account);
        for (JSONObject other : table("users").values()) {
            if (user == null && account != null && (account.equals(other.getString("email")) || account.equals(other.getString("mobile")))) {
                user = other;
            }
        }
        return user;
    }

    /** A user account (as registered), kept under its user name. */
    public synchronized JSONObject addUser(String username, String password, String countryCode) {
        JSONObject u = new JSONObject();
        long uid = nextId();
        u.put("uid", "ay" + uid);
        u.put("username", username);
        u.put("nickName", username);
        u.put("email", username.contains("@") ? username : null);
        u.put("mobile", username.contains("@") ? null : username);
        u.put("phoneCode", countryCode);
        u.put("userType", 1);
        u.put("domain", new JSONObject().fluentPut("regionCode", "AY")); // the region the account lives in
        u.put("passwd", password);
        if (Boolean.getBoolean("tuya.cloud.developers")) {
            // the setting makes each new account a developer's (the language debug tools)
            u.put("extras", new JSONObject().fluentPut("developer", 1));
        }
        return put("users", username, u);
    }

    public synchronized JSONObject addHome(String name, double lon, double lat, String geoName) {
        long id = nextId();
        JSONObject home = new JSONObject();
        home.put("id", id);
        home.put("gid", id);
        home.put("homeId", id);
        home.put("name", name);
        home.put("lon", lon);
        home.put("lat", lat);
        home.put("geoName", geoName);
        home.put("admin", true);
        home.put("role", 2);
        home.put("homeStatus", 2);
        if (user != null) home.put("ownerId", user.getString("uid"));
        return put("homes", id, home);
    }

    public synchronized JSONObject addRoom(long homeId, String name) {
        long id = nextId();
        JSONObject room = new JSONObject();
        room.put("id", id);
        room.put("roomId", id);
        room.put("homeId", homeId);
        room.put("name", name);
        room.put("displayOrder", where("rooms", "homeId", homeId).size());
        return put("rooms", id, room);
    }

    /** A device bound to a home, with its data points. */
    public synchronized JSONObject addDevice(long homeId, String devId, String name, String productId, Map<String, Object> dps) {
        JSONObject dev = new JSONObject();
        dev.put("devId", devId);
        dev.put("name", name);
        dev.put("productId", productId);
        dev.put("ownerId", String.valueOf(homeId));
        dev.put("homeId", homeId);
        dev.put("isOnline", true);
        dev.put("dps", new JSONObject(dps == null ? new LinkedHashMap<>() : new LinkedHashMap<>(dps)));
        dev.put("activeTime", System.currentTimeMillis() / 1000);
        // a product may give its devices fields (attributes, product bean) and firmware kinds
        JSONObject product = productId == null ? null : get("products", productId);
        if (product != null && product.getJSONObject("deviceFields") != null) {
            dev.putAll(JSON.parseObject(product.getJSONObject("deviceFields").toJSONString()));
        }
        if (product != null && product.getJSONArray("firmware") != null) {
            put("firmware", devId, new JSONObject().fluentPut("kinds", JSON.parseArray(product.getJSONArray("firmware").toJSONString())));
        }
        // a product defined in table "products" gives its devices its panel, schema and first points
        for (String key : product == null ? new java.util.HashSet<String>() : product.keySet()) {
            if (!"deviceFields".equals(key) && !"firmware".equals(key) && !"name".equals(key) && !"id".equals(key)
                    && (!"dps".equals(key) || dev.getJSONObject("dps").isEmpty())) {
                Object value = product.get(key);
                dev.put(key, value instanceof JSONObject ? JSONObject.parseObject(((JSONObject) value).toJSONString()) : value);
            }
        }
        return put("devices", devId, dev);
    }

    /**
     * A data-point command to a device: the device takes the new values and reports its points
     * back on the channel (protocol 4, {"devId", "dps"}), as a device does.
     */
    public JSONObject publishDps(String devId, Map<String, Object> dps) throws CloudError {
        JSONObject report;
        synchronized (this) {
            JSONObject dev = get("devices", devId);
            if (dev == null) throw new CloudError("DEVICE_NOT_EXIST", "device " + devId + " does not exist");
            if (!dev.getBooleanValue("isOnline")) throw new CloudError("DEVICE_OFFLINE", "device " + devId + " is offline");
            JSONObject points = dev.getJSONObject("dps");
            if (points == null) {
                points = new JSONObject();
                dev.put("dps", points);
            }
            java.util.function.BiConsumer<String, Map<String, Object>> device = deviceActions.get(dev.getString("productId"));
            // A product with a registered device action handles the command in-process, where a
            // device would get it over the channel.
            if (device != null) {
                device.accept(devId, dps);
            }
            // a point sent without a value is a query: the device reports its value
            Map<String, Object> reported = new LinkedHashMap<>();
            for (Map.Entry<String, Object> dp : dps.entrySet()) {
                if (dp.getValue() != null) {
                    points.put(dp.getKey(), dp.getValue());
                }
                reported.put(dp.getKey(), points.get(dp.getKey()));
            }
            report = new JSONObject();
            report.put("devId", devId);
            report.put("dps", new JSONObject(reported));
        }
        channel.publish(devId, 4, report);
        if (reportListener != null) {
            reportListener.accept(this, report);
        }
        return report;
    }
}
