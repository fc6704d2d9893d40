/*
 * Each handler reads and writes tables of the request's CloudState, and pairing happens entirely
 * there. token.create stores a token record; activation or a bind turns an "unboundDevices" record
 * into a device with a random localKey through bind; list.token finds devices by their
 * activeToken. No device or radio is contacted: device-side calls and gateway protocols arrive
 * through CloudStandIn like the app's own calls, and catalogue fills the product tables before any
 * handler reads them.
 */
package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/**
 * Stand-in for the cloud's pairing API. The app asks for a token for a home
 * (tuya.m.device.token.create -> {token, secret}); a device that got region + token + secret over
 * EZ/AP activates itself with it (tuya.device.active, the device-side call: it joins the token's
 * home as a new device record carrying the token); the app polls the devices activated with the
 * token (tuya.m.device.list.token -> {successDevices, errorDevices}). Tokens expire after ten
 * minutes ("EXPIRE"); a home that already has a device with the same uuid gives an error entry.
 * A token asked for with no home is the region's (its devices join no home until bound).
 * Devices online by themselves but bound to nobody wait in table "unboundDevices" (by uuid): a
 * token asked for with their uuid activates them (QR-code pairing); NB-IoT (hid) and GPRS (devId)
 * ones are bound by their ids; flagged ones answer gateways' commands on the device channel
 * (auto config, lightning search/activation, a gateway's window for Zigbee sub-devices). Also:
 * product info and keyword search (table "products"), scanned codes (table "qrcodes"), and the
 * add-device categories (tables "categoryPages", "categoryTags", and products' pairing details
 * "categoryDetails"). The stand-in's own catalogue (catalogue()) fills those tables when they are
 * empty: categories, products and their pairing types, one product for each device stand-in.
 */
public class ActivatorApis {
    static final long TOKEN_LIFE_MS = 10 * 60 * 1000L;
    private static final Random RANDOM = new Random();

    public static void register() {
        registerBinds();
        registerGatewayCommands();
        CloudStandIn.register("tuya.m.device.token.create", r -> {
            long homeId = r.homeId();
            // With no home the token is the region's (free-pass/no-bind pairing); its devices join no home.
            if (homeId != 0 && r.state.get("homes", homeId) == null) {
                throw new CloudError("PARAM_ILLEGAL", "no home for the token");
            }
            JSONObject token = new JSONObject();
            token.put("token", random(8));
            token.put("secret", random(4));
            token.put("homeId", homeId);
            token.put("expireTime", System.currentTimeMillis() + TOKEN_LIFE_MS);
            r.state.put("activatorTokens", token.getString("token"), token);
            // A device that is already online by itself (its uuid read from its QR code) gets
            // the token from the cloud and activates with it at once.
            String uuid = r.postData.getString("uuid");
            JSONObject waiting = uuid == null ? null : r.state.get("unboundDevices", uuid);
            if (waiting != null) {
                r.state.remove("unboundDevices", uuid);
                JSONObject dev = bind(r.state, homeId, waiting);
                dev.put("activeToken", token.getString("token"));
            }
            JSONObject answer = new JSONObject();
            answer.put("token", token.getString("token"));
            answer.put("secret", token.getString("secret"));
            return answer;
        });
        CloudStandIn.register("tuya.device.active", r -> {
            String full = r.need("token");
            JSONObject token = live(r.state, full.length() >= 10 ? full.substring(2, 10) : full);
            if (full.length() < 14 || !full.substring(10).equals(token.getString("secret"))) {
                throw new CloudError("TOKEN_INVALID", "token secret does not match");
            }
            String uuid = r.need("uuid");
            long homeId = token.getLongValue("homeId");
            synchronized (r.state) {
                for (JSONObject dev : r.state.where("devices", "uuid", uuid)) {
                    if (dev.getLongValue("homeId") != homeId) {
                        JSONObject error = new JSONObject();
                        error.put("id", uuid);
                        error.put("uuid", uuid);
                        error.put("name", r.postData.getString("name"));
                        error.put("errorCode", "DEVICE_ALREADY_BIND");
                        error.put("errorMsg", "device is bound to another home");
                        error.put("token", token.getString("token"));
                        r.state.put("activatorErrors", uuid + "/" + token.getString("token"), error);
                        throw new CloudError("DEVICE_ALREADY_BIND", "device is bound to another home");
                    }
                    r.state.remove("devices", dev.getString("devId"));
                }
                String devId = "dev" + r.state.nextId();
                catalogue(r.state);
                JSONObject dev = r.state.addDevice(homeId, devId,
                        r.postData.getString("name") == null ? "New device" : r.postData.getString("name"),
                        r.postData.getString("productId"), r.postData.getJSONObject("dps"));
                dev.put("uuid", uuid);
                for (String own : new String[]{"ip", "mac", "verSw", "timezoneId"}) {
                    if (r.postData.getString(own) != null) dev.put(own, r.postData.getString(own));
                }
                dev.put("localKey", random(16));
                dev.put("activeToken", token.getString("token"));

                JSONObject answer = new JSONObject();
                answer.put("devId", devId);
                answer.put("localKey", dev.getString("localKey"));
                return answer;
            }
        });
        // The app hands on devices found with its (short) tokens: each devId that activated with one
        // of them is marked activated; the answer lists those.
        CloudStandIn.register("tuya.m.device.token.active", r -> {
            JSONArray tokens = r.postData.getJSONArray("tokens");
            JSONArray devIds = r.postData.getJSONArray("devIds");
            JSONArray activated = new JSONArray();
            for (int i = 0; devIds != null && tokens != null && i < devIds.size(); i++) {
                JSONObject dev = r.state.get("devices", devIds.getString(i));
                if (dev != null && tokens.contains(dev.getString("activeToken"))) {
                    dev.put("activated", true);
                    activated.add(dev.getString("devId"));
                }
            }
            return activated;
        });
        CloudStandIn.register("tuya.m.device.list.token", r -> {
            JSONObject token = live(r.state, r.need("token"));
            JSONArray success = new JSONArray();
            for (JSONObject dev : r.state.where("devices", "activeToken", token.getString("token"))) {
                JSONObject gw = new JSONObject();
                gw.put("gwId", dev.getString("devId"));
                gw.put("id", dev.getString("devId"));
                gw.put("name", dev.getString("name"));
                gw.put("productId", dev.getString("productId"));
                gw.put("uuid", dev.getString("uuid"));
                gw.put("localKey", dev.getString("localKey"));
                gw.put("homeId", dev.getLongValue("homeId"));
                gw.put("isOnline", dev.getBooleanValue("isOnline"));
                gw.put("dps", dev.getJSONObject("dps"));
                success.add(gw);
            }
            JSONArray errors = new JSONArray();
            errors.addAll(r.state.where("activatorErrors", "token", token.getString("token")));
            JSONObject answer = new JSONObject();
            answer.put("successDevices", success);
            answer.put("errorDevices", errors);
            return answer;
        });
    }

    /**
     * Devices online by themselves but bound to no home wait in table "unboundDevices" (keyed by
     * uuid; fields uuid, name, productId, dps, and hid for NB-IoT devices, devId for GPRS ones).
     */
    static void registerBinds() {
        // NB-IoT: the app binds the device by its hid (from its code) to the home gid.
        CloudStandIn.register("tuya.m.nb.device.user.bind", r -> {
            String hid = r.need("hid");
            return bindWaiting(r, "hid", hid);
        });
        // A device online by itself (GPRS), bound by its device id.
        CloudStandIn.register("tuya.m.device.user.bind", r -> {
            JSONObject dev = bindWaiting(r, "devId", r.need("devId"));
            JSONObject answer = new JSONObject();
            answer.put("devId", dev.getString("devId"));
            return answer;
        });
        // A scanned code: the codes the cloud knows (table "qrcodes", keyed by code, holding
        // {actionName, actionData}) give their action; any other code is not recognized.
        CloudStandIn.register("tuya.m.qrcode.parse", r -> {
            JSONObject known = r.state.get("qrcodes", r.need("code"));
            if (known == null) throw new CloudError("QR_PROTOCOL_NOT_RECOGNIZED", "unknown code");
            return known;
        });
        // Products whose name holds the keyword, a page at a time (pageNo from 1).
        CloudStandIn.register("tuya.m.product.info.app.search", r -> {
            catalogue(r.state);
            String key = r.postData.getString("searchKey") == null ? "" : r.postData.getString("searchKey").toLowerCase();
            int pageNo = Math.max(1, r.postData.getIntValue("pageNo"));
            int pageSize = r.postData.getIntValue("pageSize") <= 0 ? 20 : r.postData.getIntValue("pageSize");
            JSONArray found = new JSONArray();
            for (JSONObject product : r.state.table("products").values()) {
                String name = product.getString("name");
                if (name != null && name.toLowerCase().contains(key)) found.add(product);
            }
            JSONObject answer = new JSONObject();
            int from = Math.min(found.size(), (pageNo - 1) * pageSize);
            answer.put("datas", new JSONArray(found.subList(from, Math.min(found.size(), from + pageSize))));
            answer.put("totalCount", found.size());
            return answer;
        });
        // The add-device categories: the first page is record "levelOne" of table "categoryPages"
        // ({level1List, defaultLevel2List, defaultWglist}); a category's tags are record
        // levelOneCode of table "categoryTags" ({list}).
        CloudStandIn.register("tuya.m.category.scheme.level.one.list", r -> {
            catalogue(r.state);
            JSONObject page = r.state.get("categoryPages", "levelOne");
            if (page == null) throw new CloudError("DATA_NOT_EXIST", "no categories");
            return page;
        });
        CloudStandIn.register("tuya.m.category.scheme.sub.list", r -> {
            catalogue(r.state);
            JSONObject tags = r.state.get("categoryTags", r.need("levelOneCode"));
            return tags == null ? new JSONArray() : tags.getJSONArray("list");
        });
        // A product's pairing detail (display, enableLead, linkModes with their leadList): record
        // bizValue of table "categoryDetails" (its field "pid" is the product id).
        CloudStandIn.register("tuya.m.category.scheme.third.detail", r -> {
            catalogue(r.state);
            JSONObject detail = r.state.get("categoryDetails", r.need("bizValue"));
            if (detail == null) throw new CloudError("DATA_NOT_EXIST", "no pairing detail");
            return detail;
        });
        // The pairing details of a product (productId), or of the sub-devices a gateway product
        // pairs (gatewayPid: records whose "gatewayPids" hold it).
        CloudStandIn.register("tuya.m.category.scheme.third.list", r -> {
            String productId = r.postData.getString("productId");
            String gatewayPid = r.postData.getString("gatewayPid");
            JSONArray list = new JSONArray();
            for (JSONObject detail : r.state.table("categoryDetails").values()) {
                JSONArray gws = detail.getJSONArray("gatewayPids");
                if (productId != null ? productId.equals(detail.getString("pid"))
                        : gatewayPid == null || (gws != null && gws.contains(gatewayPid))) {
                    list.add(detail);
                }
            }
            return list;
        });
        // Name and icon of a product (table "products", keyed by product id).
        CloudStandIn.register("tuya.m.product.info.get", r -> {
            catalogue(r.state);
            JSONObject product = r.state.get("products", r.postData.getString("productId"));
            if (product == null) throw new CloudError("PRODUCT_NOT_EXIST", "no such product");
            return product;
        });
    }

    /**
     * The cloud's catalogue: categories (code, name, then groups of products), each product
     * {pid, name, pairing types in order}. Filled in once into tables "categoryPages" (levelOne:
     * the first category's groups and the default gateways), "categoryTags", "categoryDetails"
     * and "products", each only when empty (a caller may have put its own).
     */
    private static final Object[][] CATALOGUE = {
            {"dg", "Electrical", "Sockets", new Object[][]{
                    {"wifiplug", "Smart Plug", 1}, {"apsocket", "Smart Socket (AP)", 2}}},
            {"wg", "Gateways", "Gateways", new Object[][]{{"wiredgw", "Wired Gateway", 8}, {"wifigw", "Wi-Fi Gateway", 1}}},
            {"zb", "Zigbee", "Zigbee", new Object[][]{{"zbdoor", "Zigbee Door Sensor", 3}, {"zbswitch", "Zigbee Switch", 3}}},
            {"sp", "Cameras", "Cameras", new Object[][]{{"qrcam", "Smart Camera", 4}}},
            {"cl", "Cellular", "Cellular", new Object[][]{{"nbsmoke", "NB-IoT Smoke Alarm", 5}, {"gprstracker", "GPRS Tracker", 6}}},
            {"qr", "By code", "Scan to add", new Object[][]{{"qrdevice", "QR Code Device", 10}}},
            {"bt", "Bluetooth", "Bluetooth", new Object[][]{{"pid00071", "BLE Sensor P1", 7}, {"pid00072", "BLE Plug", 7},
                    {"pid00081", "BLE Lock P4", 7}, {"pid00061", "BLE Wi-Fi Plug", 7}, {"sigplug1", "SIG Mesh Plug", 7},
                    {"meshplug", "Mesh Plug", 7}, {"meshgw01", "Mesh Gateway", 7}, {"fdqtag01", "Anti-lost Tag", 7}}},
    };
    private static final String[] TYPE_PREFIX = {"", "ez", "ap", "zigsub", "qc", "nb", "gprs", "bt", "wc", "sub433", "qr"};

    public static void catalogue(CloudState state) {
        synchronized (state) {
            boolean pages = state.table("categoryPages").isEmpty();
            boolean tags = state.table("categoryTags").isEmpty();
            boolean details = state.table("categoryDetails").isEmpty();
            boolean products = state.table("products").isEmpty();
            JSONArray levelOne = new JSONArray();
            JSONArray gateways = new JSONArray();
            JSONArray firstGroups = null;
            for (Object[] category : CATALOGUE) {
                JSONObject one = new JSONObject();
                one.put("level1Code", category[0]);
                one.put("name", category[1]);
                one.put("type", 1);
                levelOne.add(one);
                JSONArray groups = new JSONArray();
                for (int g = 2; g < category.length; g += 2) {
                    JSONArray items = new JSONArray();
                    for (Object[] item : (Object[][]) category[g + 1]) {
                        JSONObject detail = detail((String) item[0], (String) item[1], (int) item[2]);
                        // Zigbee sub-devices pair through either gateway
                        if ((int) item[2] == 3) detail.put("gatewayPids", JSONArray.parseArray("[\"wiredgw\",\"wifigw\"]"));
                        items.add(detail);
                        if ("wg".equals(category[0]) && g == 2) gateways.add(detail);
                        if (details) state.put("categoryDetails", item[0], detail);
                        if (products) {
                            JSONObject product = new JSONObject();
                            product.put("id", item[0]);
                            product.put("name", item[1]);
                            product.put("category", category[0]);
                            product.put("deviceFields", deviceFields((String) item[0], (String) category[0], (int) item[2]));
                            state.put("products", item[0], product);
                            String ui = product.getJSONObject("deviceFields").getString("ui");
                            // The panel's main.jsbundle holds only a one-line comment naming the
                            // product, not a React Native bundle, so it has no panel code to run.
                            state.put("panelFiles", ui, JSONObject.parseObject("{\"files\":{\"main.jsbundle\":\"// " + item[1] + " panel\"}}"));
                        }
                    }
                    JSONObject group = new JSONObject();
                    group.put("name", category[g]);
                    group.put("tagCode", category[0] + "_" + g / 2);
                    group.put("level3Items", items);
                    groups.add(group);
                }
                if (firstGroups == null) firstGroups = groups;
                JSONObject tagList = new JSONObject();
                tagList.put("list", groups);
                if (tags) state.put("categoryTags", category[0], tagList);
            }
            if (pages) {
                JSONObject page = new JSONObject();
                page.put("level1List", levelOne);
                page.put("defaultLevel2List", firstGroups);
                page.put("defaultWglist", gateways);
                state.put("categoryPages", "levelOne", page);
            }
        }
    }

    /**
     * What a product gives its devices (CloudState.addDevice): its product bean (id, capability by
     * the way it pairs); gateways add Zigbee sub-devices and pass pairing tokens on to devices near them.
     */
    private static JSONObject deviceFields(String pid, String category, int type) {
        JSONObject bean = new JSONObject();
        bean.put("id", pid);
        bean.put("capability", type == 3 ? 1 << 12 : type == 5 ? 1 << 3 : 1);
        JSONObject fields = new JSONObject();
        if ("wg".equals(category)) {
            // Wi-Fi with a Zigbee radio: the home's gateways search for lightning devices
            bean.put("capability", 1 | 1 << 12);
            bean.put("configMetas", "{\"zigbee\":true}");
            fields.put("devAttribute", 1);
        }
        // each product has a React Native panel (its files in table "panelFiles"); plugs and sockets share one
        String ui = ("dg".equals(category) ? "plug" : pid) + "ui_1.0";
        bean.put("uiInfo", JSONObject.parseObject("{\"type\":\"RN\",\"ui\":\"" + ui + "\",\"phase\":\"release\"}"));
        fields.put("ui", ui);
        fields.put("appRnVersion", "5.20");
        fields.put("rnFind", true);
        if ("dg".equals(category)) {
            // plugs and sockets: one switch point
            fields.put("schema", "[{\"id\":\"1\",\"code\":\"switch_1\",\"name\":\"Switch 1\",\"mode\":\"rw\",\"type\":\"obj\","
                    + "\"schemaType\":\"bool\",\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"}]");
            fields.put("dps", JSONObject.parseObject("{\"1\":false}"));
        }
        if ("zbswitch".equals(pid)) {
            // a Zigbee switch: one switch point the app can set (a scene action)
            fields.put("schema", "[{\"id\":\"1\",\"code\":\"switch_1\",\"name\":\"Switch 1\",\"mode\":\"rw\",\"type\":\"obj\","
                    + "\"schemaType\":\"bool\",\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"}]");
            fields.put("dps", JSONObject.parseObject("{\"1\":false}"));
        }
        fields.put("productBean", bean);
        return fields;
    }

    /** A product's pairing detail: its one pairing type with a reset step, and what the guide shows for it. */
    private static JSONObject detail(String pid, String name, int type) {
        JSONObject detail = new JSONObject();
        detail.put("pid", pid);
        detail.put("name", name);
        detail.put("category", pid);
        detail.put("enableLead", true);
        JSONObject step = new JSONObject();
        step.put("content", "Power on the " + name + " and hold its reset button for 5 seconds");
        JSONObject mode = new JSONObject();
        mode.put("linkMode", type);
        mode.put("leadList", new JSONArray(java.util.Collections.singletonList(step)));
        detail.put("linkModes", new JSONArray(java.util.Collections.singletonList(mode)));
        JSONObject display = new JSONObject();
        display.put(TYPE_PREFIX[type] + "Tip", "Make sure the " + name + " is in pairing mode");
        display.put(TYPE_PREFIX[type] + "AddBtText", "Next: add " + name);
        detail.put("display", display);
        return detail;
    }

    /**
     * Devices already in the home pass a pairing token on (device channel). Auto config (protocol
     * 0x1A0, action start/stop): every waiting device marked "autoConfig" takes the token and
     * activates. Lightning (0x1A1): search_start makes the gateway report each waiting device
     * marked "lightning" (protocol 0x1A2 {uuid, pid, mac, serverId}); config_start hands the token to
     * the listed uuids, which activate.
     */
    static void registerGatewayCommands() {
        CloudStandIn.registerDeviceProtocol(0x1A0, r -> {
            JSONObject data = r.postData.getJSONObject("data");
            if ("start".equals(data.getString("action"))) {
                for (JSONObject waiting : r.state.where("unboundDevices", "autoConfig", true)) {
                    activateWithToken(r.state, data.getString("token"), waiting);
                }
            }
            return true;
        });
        // A gateway's window for sub-devices (0x1A3 {type, time}): while open, every waiting device
        // marked "zigbee" joins it (a sub-device of the gateway, in its home), and the gateway
        // tells it (0x1A4 {devId, gwId}).
        CloudStandIn.registerDeviceProtocol(0x1A3, r -> {
            String gwId = r.need("devId");
            JSONObject gw = r.state.get("devices", gwId);
            if (gw == null) throw new CloudError("DEVICE_NOT_EXIST", "no gateway " + gwId);
            // The window's time only decides whether anything joins. Every waiting Zigbee device
            // is bound at once, and nothing waits for the time to run out; a real gateway keeps
            // accepting sub-devices while its window is open.
            if (r.postData.getJSONObject("data").getIntValue("time") <= 0) return true;
            for (JSONObject waiting : r.state.where("unboundDevices", "zigbee", true)) {
                JSONObject dev;
                synchronized (r.state) {
                    r.state.remove("unboundDevices", waiting.getString("uuid"));
                    dev = bind(r.state, gw.getLongValue("homeId"), waiting);
                    dev.put("parentId", gwId);
                    dev.put("meshId", gwId);
                    dev.put("nodeId", waiting.getString("uuid"));
                }
                JSONObject added = new JSONObject();
                added.put("devId", dev.getString("devId"));
                added.put("gwId", gwId);
                r.state.channel.publish(gwId, 0x1A4, added);
            }
            return true;
        });
        CloudStandIn.registerDeviceProtocol(0x1A1, r -> {
            String gwId = r.need("devId");
            JSONObject data = r.postData.getJSONObject("data");
            String action = data.getString("action");
            if ("search_start".equals(action)) {
                for (JSONObject waiting : r.state.where("unboundDevices", "lightning", true)) {
                    JSONObject found = new JSONObject();
                    found.put("uuid", waiting.getString("uuid"));
                    found.put("pid", waiting.getString("productId"));
                    found.put("mac", waiting.getString("mac"));
                    found.put("serverId", gwId);
                    r.state.channel.publish(gwId, 0x1A2, found);
                }
            } else if ("config_start".equals(action)) {
                JSONArray uuids = data.getJSONArray("uuids");
                for (int i = 0; uuids != null && i < uuids.size(); i++) {
                    JSONObject waiting = r.state.get("unboundDevices", uuids.getString(i));
                    if (waiting != null) activateWithToken(r.state, data.getString("token"), waiting);
                }
            }
            return true;
        });
    }

    /** A waiting device activates with a full pairing token (region + token + secret). */
    private static void activateWithToken(CloudState state, String full, JSONObject waiting) {
        if (full == null || full.length() < 10) return;
        JSONObject token = state.get("activatorTokens", full.substring(2, 10));
        if (token == null || token.getLongValue("expireTime") < System.currentTimeMillis()) return;
        synchronized (state) {
            state.remove("unboundDevices", waiting.getString("uuid"));
            JSONObject dev = bind(state, token.getLongValue("homeId"), waiting);
            dev.put("activeToken", token.getString("token"));
        }
    }

    private static JSONObject bindWaiting(CloudRequest r, String field, String value) throws CloudError {
        long homeId = r.homeId();
        if (r.state.get("homes", homeId) == null) throw new CloudError("PARAM_ILLEGAL", "no home");
        synchronized (r.state) {
            for (JSONObject waiting : r.state.where("unboundDevices", field, value)) {
                r.state.remove("unboundDevices", waiting.getString("uuid"));
                return bind(r.state, homeId, waiting);
            }
        }
        throw new CloudError("DEVICE_NOT_EXIST", "no unbound device " + value);
    }

    private static JSONObject bind(CloudState state, long homeId, JSONObject waiting) {
        String devId = waiting.getString("devId") != null ? waiting.getString("devId") : "dev" + state.nextId();
        catalogue(state);
        JSONObject dev = state.addDevice(homeId, devId,
                waiting.getString("name") == null ? "New device" : waiting.getString("name"),
                waiting.getString("productId"), waiting.getJSONObject("dps"));
        dev.put("uuid", waiting.getString("uuid"));
        dev.put("localKey", random(16));
        return dev;
    }

    private static JSONObject live(CloudState state, String token) throws CloudError {
        JSONObject record = state.get("activatorTokens", token);
        if (record == null || record.getLongValue("expireTime") < System.currentTimeMillis()) {
            throw new CloudError("EXPIRE", "token expired");
        }
        return record;
    }

    private static String random(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
