/*
 * register() binds each handler to an API name through CloudStandIn.register, or to a device
 * protocol number through registerDeviceProtocol. Each handler reads its arguments from the
 * request's postData, reads or changes named tables of the shared CloudState, and returns a result
 * or throws CloudError. The gateway transfer does its work on a background daemon thread, which
 * locks the state object while it moves sub-devices and then publishes each stage on the state's
 * channel. On protocol 22, a "wifiSecure" request must come before "wifiSwitchNew" or
 * "wifiSettingBackup", because decrypt uses the private key that "wifiSecure" stores in the
 * device's Wi-Fi record.
 */
package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the cloud API (see CloudStandIn): the calls of the device part beyond the SDK's:
 * device properties kept per device and kind (bizType) in table "devProperties", a code -> value
 * map per key "devId/bizType". Moving a gateway's sub-devices (records with "parentId") to
 * another gateway of the same product in the home. Wi-Fi groups (table "groups": id, homeId, name,
 * productId, devIds) of one product. Multi-control groups (table "multiControls": id, groupName,
 * enabled, groupDetail [{id, devId, dpId, dpName}]) joining switches of several devices. Devices
 * linked to a device (table "devSyncs": devId, entityIds). As the device: a device's Wi-Fi
 * (table "deviceWifi": ssid, signal, network, hash, maxNum, backupList [{ssid, hash}]) asked and
 * changed over the device channel (protocol 22, answers on 23), its signal asked on protocol 24
 * (reqType "wifiSignal", answered on 24); new networks come encrypted with a
 * key agreed by ECDH ("wifiSecure") as the app's WifiBackupBase does it. A firmware kind handed
 * to the device (upgradeStatus 2) is taken a quarter at a time: each progress query finds it
 * further, and when done the kind and the device's record (verSw) have the new version.
 */
public class DeviceApis {

    public static void register() {
        CloudStandIn.register("tuya.m.device.upgrade.process.info", r -> {
            int type = r.postData.getIntValue("type");
            for (Object o : CameraApis.firmware(r, r.need("devId"))) {
                JSONObject kind = (JSONObject) o;
                if (kind.getIntValue("type") != type) continue;
                // the device has taken another quarter of the firmware each time it is asked
                int progress = kind.getIntValue("upgradeStatus") != 2 ? 100 : Math.min(100, kind.getIntValue("progress") + 25);
                kind.put("progress", progress);
                if (progress == 100 && kind.getIntValue("upgradeStatus") == 2) {
                    kind.put("currentVersion", kind.getString("version"));
                    kind.put("upgradeStatus", 0);
                    if (type == 0) r.state.get("devices", r.need("devId")).put("verSw", kind.getString("version"));
                }
                return new JSONObject().fluentPut("progress", progress);
            }
            throw new CloudError("NO_UPGRADE", "no firmware of type " + type);
        });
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
        // A gateway can hand its sub-devices to another gateway once it has any
        CloudStandIn.register("tuya.m.transfer.gw.enable", r -> !r.state.where("devices", "parentId",
                CoreApis.device(r.state, r.need("gwId")).getString("devId")).isEmpty());
        CloudStandIn.register("tuya.m.transfer.gw.enable.list", r -> {
            JSONObject source = CoreApis.device(r.state, r.need("gwId"));
            java.util.List<String> ids = new java.util.ArrayList<>();
            for (JSONObject device : r.state.where("devices", "homeId", source.get("homeId"))) {
                String devId = device.getString("devId");
                if (!devId.equals(source.getString("devId"))
                        && String.valueOf(device.get("productId")).equals(String.valueOf(source.get("productId")))) {
                    ids.add(devId);
                }
            }
            return ids;
        });
        // The source gateway hands its sub-devices to the target: it reports its stages to the app (protocol 68, a second
        // apart); with the last the sub-devices are the target's, and it reports FINISH with the target's name and the time
        CloudStandIn.register("tuya.m.transfer.gw", r -> {
            String sourceId = CoreApis.device(r.state, r.need("sourcesGwId")).getString("devId");
            JSONObject target = CoreApis.device(r.state, r.need("snOrGwId"));
            String targetId = target.getString("devId");
            CloudState state = r.state;
            Thread transfer = new Thread(() -> {
                for (String stage : new String[]{"DEVICE_CONFIG_INIT", "DEVICE_DATA_INIT", "OS_CONFIG_INIT", "FINISH"}) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    synchronized (state) {
                        for (JSONObject sub : "FINISH".equals(stage) ? state.where("devices", "parentId", sourceId) : new java.util.ArrayList<JSONObject>()) {
                            sub.put("parentId", targetId);
                        }
                    }
                    state.channel.publish(sourceId, 68, new JSONObject().fluentPut("data", new JSONObject().fluentPut("transferStatus", stage)
                            .fluentPut("sourceGwId", sourceId).fluentPut("targetGwId", targetId).fluentPut("targetGwName", target.getString("name"))
                            .fluentPut("currentTimeMillis", SceneApis.clock.getAsLong())));
                }
            }, "cloud-gateway-transfer");
            transfer.setDaemon(true);
            transfer.start();
            JSONObject out = new JSONObject();
            out.put("sourceGwId", sourceId);
            out.put("targetGwId", targetId);
            return out;
        });
        CloudStandIn.register("tuya.m.group.add", r -> {
            long id = r.state.nextId();
            JSONObject group = new JSONObject();
            group.put("id", id);
            group.put("homeId", r.homeId());
            group.put("name", r.need("name"));
            group.put("productId", r.need("productId"));
            group.put("devIds", com.alibaba.fastjson.JSON.parseArray(r.need("devIds")));
            r.state.put("groups", id, group);
            return id;
        });
        CloudStandIn.register("tuya.m.group.device.list", r -> {
            JSONObject group = r.state.get("groups", r.postData.getLongValue("groupId"));
            java.util.List<Object> members = group == null ? new java.util.ArrayList<>() : group.getJSONArray("devIds");
            com.alibaba.fastjson.JSONArray rows = new com.alibaba.fastjson.JSONArray();
            String meshId = r.postData.getString("meshId");
            for (JSONObject device : r.state.where("devices", "homeId", r.gid)) {
                if (String.valueOf(device.get("productId")).equals(r.need("productId"))
                        && (meshId == null || meshId.equals(device.getString("meshId")))) {
                    JSONObject row = new JSONObject();
                    row.put("devId", device.getString("devId"));
                    row.put("checked", members.contains(device.getString("devId")));
                    rows.add(row);
                }
            }
            return rows;
        });
        // Zigbee groups: a group record (type 2) of the gateway meshId with the local id the gateway
        // knows it by (8001, 8002, ... per gateway); its members join it on the gateway.
        CloudStandIn.register("tuya.m.group.zigbee.add", r -> {
            String meshId = r.need("meshId");
            long id = r.state.nextId();
            JSONObject group = new JSONObject();
            group.put("id", id);
            group.put("homeId", r.homeId());
            group.put("name", r.need("name"));
            group.put("productId", r.need("productId"));
            group.put("meshId", meshId);
            group.put("type", 2);
            group.put("localId", String.valueOf(8001 + r.state.where("groups", "meshId", meshId).size()));
            group.put("devIds", new com.alibaba.fastjson.JSONArray());
            r.state.put("groups", id, group);
            return new JSONObject().fluentPut("groupId", id).fluentPut("localId", group.getString("localId"));
        });
        // As the Zigbee gateway: the group command 0xca adds (action 1) its online sub-devices named
        // by node id to the group gid or removes them (0); table "gatewayGroups" (gwId/gid: cids).
        CloudStandIn.registerDeviceProtocol(0xca, r -> {
            String gwId = r.postData.getString("devId");
            JSONObject gateway = gwId == null ? null : r.state.get("devices", gwId);
            if (gateway == null || !gateway.getBooleanValue("isOnline")) {
                throw new CloudError("DEVICE_OFFLINE", "gateway " + gwId + " does not answer");
            }
            JSONObject data = r.postData.getJSONObject("data");
            String key = gwId + "/" + data.getString("gid");
            JSONObject entry = r.state.get("gatewayGroups", key);
            if (entry == null) {
                entry = r.state.put("gatewayGroups", key, new JSONObject().fluentPut("cids", new com.alibaba.fastjson.JSONArray()));
            }
            com.alibaba.fastjson.JSONArray cids = entry.getJSONArray("cids");
            for (Object cid : data.getJSONArray("cids")) {
                boolean found = false;
                for (JSONObject sub : r.state.where("devices", "meshId", gwId)) {
                    if (String.valueOf(cid).equals(sub.getString("nodeId")) && sub.getBooleanValue("isOnline")) found = true;
                }
                if (!found) throw new CloudError("NODE_NOT_FOUND", "no online sub-device " + cid + " on " + gwId);
                cids.remove(cid);
                if (data.getIntValue("action") == 1) cids.add(cid);
            }
            return true;
        });
        // A Zigbee controller's group: the sub-devices on its gateway (meshId), checked when saved as
        // the controller's members (table "controllerGroups": devId -> devIds), with their own and
        // their gateway's online state.
        CloudStandIn.register("tuya.m.device.group.dev.list", r -> {
            String meshId = r.need("meshId");
            JSONObject gateway = r.state.get("devices", meshId);
            JSONObject saved = r.state.get("controllerGroups", r.need("devId"));
            java.util.List<Object> members = saved == null ? new java.util.ArrayList<>() : saved.getJSONArray("devIds");
            com.alibaba.fastjson.JSONArray rows = new com.alibaba.fastjson.JSONArray();
            for (JSONObject device : r.state.where("devices", "meshId", meshId)) {
                if (meshId.equals(device.getString("devId"))) continue;
                JSONObject row = new JSONObject();
                row.put("devId", device.getString("devId"));
                row.put("productId", device.get("productId"));
                row.put("checked", members.contains(device.getString("devId")));
                row.put("devOnline", device.getBooleanValue("isOnline"));
                row.put("gwOnline", gateway != null && gateway.getBooleanValue("isOnline"));
                rows.add(row);
            }
            return rows;
        });
        CloudStandIn.register("tuya.m.device.group.relations.save", r -> {
            r.state.put("controllerGroups", r.need("devId"),
                    new JSONObject().fluentPut("devIds", com.alibaba.fastjson.JSON.parseArray(r.need("devIds"))));
            return true;
        });
        // The home's devices that can be linked with others (all but those marked "linkable": false).
        CloudStandIn.register("tuya.m.linkage.dev.list", r -> {
            com.alibaba.fastjson.JSONArray rows = new com.alibaba.fastjson.JSONArray();
            for (JSONObject device : r.state.where("devices", "homeId", r.gid)) {
                if (!Boolean.FALSE.equals(device.getBoolean("linkable"))) {
                    rows.add(new JSONObject().fluentPut("devId", device.getString("devId")));
                }
            }
            return rows;
        });
        // A device's multi-control menu: the multi-control groups it is in (groupName, groupDetail of
        // its own switches), no linkage rules, and its data points (from its schema).
        CloudStandIn.register("tuya.m.linkage.device.multi.datapoint", r -> {
            String devId = CoreApis.device(r.state, r.need("devId")).getString("devId");
            com.alibaba.fastjson.JSONArray groups = new com.alibaba.fastjson.JSONArray();
            for (JSONObject group : r.state.table("multiControls").values()) {
                com.alibaba.fastjson.JSONArray own = new com.alibaba.fastjson.JSONArray();
                com.alibaba.fastjson.JSONArray details = group.getJSONArray("groupDetail");
                for (int i = 0; details != null && i < details.size(); i++) {
                    if (devId.equals(details.getJSONObject(i).getString("devId"))) own.add(details.getJSONObject(i));
                }
                if (!own.isEmpty()) {
                    groups.add(new JSONObject().fluentPut("groupName", group.getString("groupName")).fluentPut("groupDetail", own));
                }
            }
            com.alibaba.fastjson.JSONArray datapoints = new com.alibaba.fastjson.JSONArray();
            String schema = r.state.get("devices", devId).getString("schema");
            for (Object o : schema == null ? new com.alibaba.fastjson.JSONArray() : com.alibaba.fastjson.JSON.parseArray(schema)) {
                JSONObject dp = (JSONObject) o;
                datapoints.add(new JSONObject().fluentPut("dpId", dp.getIntValue("id")).fluentPut("code", dp.getString("code"))
                        .fluentPut("name", dp.getString("name")));
            }
            return new JSONObject().fluentPut("mcGroups", groups).fluentPut("parentRules", new com.alibaba.fastjson.JSONArray())
                    .fluentPut("datapoints", datapoints);
        });
        CloudStandIn.register("tuya.m.linkage.multi.control.list", r -> {
            JSONObject out = new JSONObject();
            out.put("parentRules", new com.alibaba.fastjson.JSONArray());
            out.put("multiGroup", multiControlOf(r.state, r.need("devId"), r.postData.getIntValue("dpId")));
            return out;
        });
        CloudStandIn.register("tuya.m.linkage.multi.control.save", r -> {
            JSONObject expr = JSONObject.parseObject(r.need("groupExpr"));
            long id = expr.getLongValue("id");
            JSONObject group = id == 0 ? null : r.state.get("multiControls", id);
            if (group == null) {
                id = r.state.nextId();
                group = new JSONObject();
                group.put("id", id);
                group.put("enabled", true);
            }
            group.put("groupName", expr.getString("groupName"));
            com.alibaba.fastjson.JSONArray details = new com.alibaba.fastjson.JSONArray();
            com.alibaba.fastjson.JSONArray sent = expr.getJSONArray("groupDetailBeans");
            for (int i = 0; sent != null && i < sent.size(); i++) {
                JSONObject detail = sent.getJSONObject(i);
                JSONObject row = new JSONObject();
                row.put("id", detail.getLongValue("id") == 0 ? r.state.nextId() : detail.getLongValue("id"));
                row.put("devId", detail.getString("devId"));
                row.put("dpId", detail.getIntValue("dpId"));
                row.put("dpName", detail.getString("switchName"));
                details.add(row);
            }
            group.put("groupDetail", details);
            r.state.put("multiControls", id, group);
            return group;
        });
        CloudStandIn.register("tuya.m.linkage.multi.control.enable", r -> multiControlEnabled(r, true));
        CloudStandIn.register("tuya.m.linkage.multi.control.disable", r -> multiControlEnabled(r, false));
        CloudStandIn.register("tuya.m.linkage.dev.sync.save", r -> {
            JSONObject sync = new JSONObject();
            sync.put("devId", CoreApis.device(r.state, r.need("devId")).getString("devId"));
            sync.put("entityIds", new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<Object>(
                    java.util.Arrays.asList(r.postData.getString("entityIds") == null ? new String[0] : r.postData.getString("entityIds").split(",")))));
            r.state.put("devSyncs", sync.getString("devId"), sync);
            return true;
        });
        // Which switch of a linked device each switch of the device drives (table "dpSyncs",
        // "devId/entityId": dpIdMap); the switches are the schema points coded switch_N.
        CloudStandIn.register("tuya.m.linkage.dev.sync.dp.query", r -> {
            JSONObject map = r.state.get("dpSyncs", r.need("devId") + "/" + r.need("entityId"));
            return new JSONObject().fluentPut("dpIds", switches(r.state, r.need("devId")))
                    .fluentPut("subDpIds", switches(r.state, r.need("entityId")))
                    .fluentPut("dpIdMap", map == null ? "{}" : map.getString("dpIdMap"));
        });
        CloudStandIn.register("tuya.m.linkage.dev.sync.dp.save", r -> {
            r.state.put("dpSyncs", r.need("devId") + "/" + r.need("entityId"),
                    new JSONObject().fluentPut("dpIdMap", r.need("dpJSON")));
            return true;
        });
        CloudStandIn.register("tuya.m.linkage.multi.query.i18n", r -> {
            com.alibaba.fastjson.JSONArray names = new com.alibaba.fastjson.JSONArray();
            for (Object o : schema(r.state, r.need("devId"))) {
                names.add(new JSONObject().fluentPut("dpId", ((JSONObject) o).getString("id")).fluentPut("name", ((JSONObject) o).getString("name")));
            }
            return names;
        });
        CloudStandIn.register("tuya.m.linkage.dev.sync.query", r -> {
            com.alibaba.fastjson.JSONArray links = new com.alibaba.fastjson.JSONArray();
            JSONObject sync = r.state.get("devSyncs", r.need("devId"));
            com.alibaba.fastjson.JSONArray ids = sync == null ? new com.alibaba.fastjson.JSONArray() : sync.getJSONArray("entityIds");
            for (int i = 0; i < ids.size(); i++) {
                JSONObject link = new JSONObject();
                link.put("devId", ids.getString(i));
                link.put("parentId", r.need("devId"));
                link.put("relate", true);
                links.add(link);
            }
            return links;
        });
        CloudStandIn.registerDeviceProtocol(22, r -> {
            String devId = r.postData.getString("devId");
            JSONObject body = r.postData.getJSONObject("data");
            String reqType = body.getString("reqType");
            JSONObject request = body.getJSONObject("data");
            JSONObject wifi = r.state.get("deviceWifi", devId);
            if (wifi == null) {
                wifi = new JSONObject();
                wifi.put("network", 0);
                wifi.put("maxNum", "3");
                wifi.put("backupList", new com.alibaba.fastjson.JSONArray());
                r.state.put("deviceWifi", devId, wifi);
            }
            JSONObject answer = new JSONObject();
            answer.put("tId", request.getString("tId"));
            switch (reqType) {
                case "wifiInfo":
                    answer.put("network", wifi.getIntValue("network"));
                    answer.put("ssid", wifi.getString("ssid"));
                    answer.put("signal", wifi.getIntValue("signal"));
                    answer.put("hash", wifi.getString("hash"));
                    break;
                case "wifiList":
                    answer.put("maxNum", wifi.getString("maxNum"));
                    answer.put("backupList", wifi.getJSONArray("backupList"));
                    break;
                case "wifiSecure":
                    com.tuya.smart.android.network.util.ECDHEngine.KeyEntity key =
                            com.tuya.smart.android.network.util.ECDHEngine.generateKeyPair("secp256r1");
                    wifi.put("privateKey", key.ecdhPrivateKey);
                    answer.put("curve", "secp256r1");
                    answer.put("pubkey", key.ecdhPublicKey);
                    break;
                case "wifiSwitchBackup":
                    answer.put("code", 2);
                    com.alibaba.fastjson.JSONArray backups = wifi.getJSONArray("backupList");
                    for (int i = 0; i < backups.size(); i++) {
                        if (backups.getJSONObject(i).getString("hash").equals(request.getString("hash"))) {
                            wifi.put("ssid", backups.getJSONObject(i).getString("ssid"));
                            wifi.put("hash", request.getString("hash"));
                            answer.put("code", 0);
                        }
                    }
                    break;
                case "wifiSwitchNew":
                    wifi.put("ssid", decrypt(r.state, devId, wifi, request).getString("ssid"));
                    answer.put("code", 0);
                    break;
                case "wifiSettingBackup":
                    com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
                    com.alibaba.fastjson.JSONArray sent = decrypt(r.state, devId, wifi, request).getJSONArray("backupList");
                    for (int i = 0; sent != null && i < sent.size(); i++) {
                        JSONObject entry = new JSONObject();
                        entry.put("ssid", sent.getJSONObject(i).getString("ssid"));
                        entry.put("hash", sent.getJSONObject(i).getString("hash"));
                        list.add(entry);
                    }
                    wifi.put("backupList", list);
                    answer.put("code", 0);
                    break;
                default:
                    return true;
            }
            JSONObject info = new JSONObject();
            info.put("reqType", reqType);
            info.put("data", answer);
            JSONObject data = new JSONObject();
            data.put("data", info);
            r.state.channel.publish(devId, 23, data);
            return true;
        });
        CloudStandIn.registerDeviceProtocol(24, r -> {
            String devId = r.postData.getString("devId");
            if (!"wifiSignal".equals(r.postData.getJSONObject("data").getString("reqType"))) {
                return true;
            }
            JSONObject wifi = r.state.get("deviceWifi", devId);
            JSONObject info = new JSONObject();
            info.put("reqType", "wifiSignal");
            info.put("data", new JSONObject().fluentPut("signal", wifi == null ? 0 : wifi.getIntValue("signal")));
            r.state.channel.publish(devId, 24, new JSONObject().fluentPut("data", info));
            return true;
        });
    }

    /** Opens what the app encrypted for the device with the key the two agreed (see WifiBackupBase). */
    private static JSONObject decrypt(CloudState state, String devId, JSONObject wifi, JSONObject request) throws CloudError {
        try {
            String uuid = CoreApis.device(state, devId).getString("uuid");
            byte[] shared = com.tuya.smart.android.network.util.ECDHEngine.ecdhKey(request.getString("pubkey"), wifi.getString("privateKey"));
            String keyHex = com.tuya.smart.android.network.util.ECDHEngine.hmacSha256(uuid.getBytes(), shared, false).substring(0, 32);
            byte[] key = new byte[16];
            for (int i = 0; i < 16; i++) {
                key[i] = (byte) Integer.parseInt(keyHex.substring(2 * i, 2 * i + 2), 16);
            }
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"),
                    new javax.crypto.spec.IvParameterSpec(request.getString("iv").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(java.util.Base64.getDecoder().decode(request.getString("data")));
            return JSONObject.parseObject(new String(plain, java.nio.charset.StandardCharsets.UTF_8));
        } catch (CloudError e) {
            throw e;
        } catch (Exception e) {
            throw new CloudError("DECRYPT_FAILED", "cannot read the encrypted network: " + e.getMessage());
        }
    }

    private static com.alibaba.fastjson.JSONArray schema(CloudState state, String devId) throws CloudError {
        String schema = CoreApis.device(state, devId).getString("schema");
        return schema == null ? new com.alibaba.fastjson.JSONArray() : com.alibaba.fastjson.JSON.parseArray(schema);
    }

    /** The device's switch points (schema codes switch_N), as "1,2". */
    private static String switches(CloudState state, String devId) throws CloudError {
        StringBuilder ids = new StringBuilder();
        for (Object o : schema(state, devId)) {
            JSONObject dp = (JSONObject) o;
            if (String.valueOf(dp.getString("code")).startsWith("switch_")) {
                ids.append(ids.length() == 0 ? "" : ",").append(dp.getString("id"));
            }
        }
        return ids.toString();
    }

    private static JSONObject multiControlOf(CloudState state, String devId, int dpId) {
        for (JSONObject group : state.table("multiControls").values()) {
            com.alibaba.fastjson.JSONArray details = group.getJSONArray("groupDetail");
            for (int i = 0; details != null && i < details.size(); i++) {
                JSONObject detail = details.getJSONObject(i);
                if (devId.equals(detail.getString("devId")) && detail.getIntValue("dpId") == dpId) {
                    return group;
                }
            }
        }
        return null;
    }

    private static String multiControlEnabled(CloudRequest r, boolean enabled) throws CloudError {
        JSONObject group = r.state.get("multiControls", r.need("multiControlId"));
        if (group == null) {
            throw new CloudError("MULTI_CONTROL_NOT_EXIST", "multi-control " + r.need("multiControlId") + " does not exist");
        }
        group.put("enabled", enabled);
        return group.getString("groupName");
    }

    private static String propertyKey(CloudRequest r) throws CloudError {
        String devId = r.need("devId");
        CoreApis.device(r.state, devId);
        return devId + "/" + r.postData.getIntValue("bizType");
    }
}
