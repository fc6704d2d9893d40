package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * Stand-in for the cloud API (see CloudStandIn): the calls the camera screens make. Firmware
 * upgrade of a device: its firmware kinds are kept in table "firmware" by device id (a JSON array
 * of {type, version, currentVersion, upgradeStatus, desc}); starting an upgrade hands a kind to
 * the device (upgradeStatus 2, see DeviceApis). The automatic-upgrade switch is kept on the device record.
 * Event messages of cameras are kept with the other messages in table "messages" (msgType 4; id,
 * msgSrcId, msgCode, time in seconds, msgTitle, msgContent, attachVideos, attachAudios,
 * attachPics); the lists answer from it, removal is the message centre's (ServicesApis).
 * A doorbell's bound door lock is kept on its device record ("lockDevId"); locks that may be bound
 * are the devices of the same home whose record has category "lock".
 * Photos a device's panel uploads get a signed slot (tuya.m.photo.file.path) and are then recorded
 * in table "cameraPhotos" (devId, cloudKey, localKey, size, title).
 * Sightings of recognised faces are kept in table "faceRecords" (id, faceId, devId, time in
 * seconds); a face's records are listed newest first and deleted by id. A home's recognised faces
 * are kept in table "acquaintanceFaces" (id, homeId, name, path). Faces a camera saw that its home has not
 * confirmed are kept in table "unconfirmedFaces" (id, homeId, devName, createTime in seconds, facePath, scenePath);
 * confirming one (type 1) makes it a recognised face of the home under the name given, refusing it (type 2) drops it.
 * Pan/tilt preset points are kept in table "memoryPoints" (mpId, devId, name).
 * The domain of the cloud's web pages is this stand-in's own address. Paid services of a device
 * (cloud storage, an NVR's cloud disk) are kept in table "cloudServices" by device id
 * (ServedStatus "activated"/"nonactivated"/"non-existent", ServedEnd, ServedName); none is bought
 * here (a device without a record has "non-existent"), but a camera stand-in comes with its cloud storage activated. An NVR's cloud disk is kept in table "cloudDisks" by device id (usedCapacity, capacity,
 * serviceName, expireData, propertyList of {nodeId, openStatus}).
 * Cloud recordings of cameras are kept in table "cloudRecordings" (id, devId, startTime and endTime in
 * seconds, prefix: event kind); reading them is granted per bucket "recordings-<devId>"; the day list counts them by day in the asked time zone, and a deletion removes those
 * starting in its span.
 * How a device may be shared (tuya.m.device.share.type): 3 for a gateway with sub-devices (records
 * whose "parentId" is its id; the app lists them to share), 1 (shared online) for any other device
 * of the user's homes; a device shared to
 * the user ("isShare", or in a share to the signed-in user) cannot be shared on (0).
 * Configurations of products are kept in table "productConfigs" by product id ({productId,
 * configMetas}); a product without one is left out of the answer.
 */
public class CameraApis {

    public static void register() {
        // Covers of a base station's sub-cameras: those of the asked devices whose record has a "cover".
        CloudStandIn.register("tuya.m.cover.get", r -> {
            JSONArray covers = new JSONArray();
            for (Object devId : JSONArray.parseArray(r.need("devIds"))) {
                JSONObject dev = r.state.get("devices", String.valueOf(devId));
                if (dev != null && dev.getString("cover") != null) {
                    JSONObject cover = new JSONObject();
                    cover.put("devId", devId);
                    cover.put("cover", dev.getString("cover"));
                    covers.add(cover);
                }
            }
            return covers;
        });
        // A camera panel's UI configuration: the device record's "uiConfig", or none set.
        CloudStandIn.register("tuya.m.ipc.ui.config.get", r -> {
            JSONObject config = device(r).getJSONObject("uiConfig");
            return config == null ? new JSONObject() : config;
        });
        CloudStandIn.register("tuya.m.device.share.type", r -> {
            JSONObject dev = r.state.get("devices", r.need("devId"));
            if (dev == null) throw new CloudError("DEVICE_NOT_EXIST", "no device " + r.need("devId"));
            if (dev.getBooleanValue("isShare") || ShareApis.sharedWith(r).contains(dev.getString("devId"))) return 0;
            return r.state.where("devices", "parentId", dev.getString("devId")).isEmpty() ? 1 : 3;
        });
        CloudStandIn.register("tuya.ia.app.domain.query", r -> {
            JSONObject ipc = new JSONObject();
            ipc.put("key", "ipc");
            ipc.put("appDomain", System.getProperty("tuya.cloud.url", "").replaceFirst("^https?://", "") + "/" + r.need("bizCode"));
            JSONArray domains = new JSONArray();
            domains.add(ipc);
            return domains;
        });
        CloudStandIn.register("tuya.customer.user.instance.served.get", r -> {
            JSONObject service = r.state.get("cloudServices", r.need("instanceId"));
            // a device with no service bought has none
            return service == null ? new JSONObject().fluentPut("ServedStatus", "non-existent") : service;
        });
        CloudStandIn.register("tuya.m.ipc.cloud.disk.capacity.get", r -> {
            JSONObject disk = disk(r);
            JSONObject capacity = new JSONObject();
            for (String key : new String[]{"usedCapacity", "capacity", "serviceName", "expireData"}) {
                capacity.put(key, disk.get(key));
            }
            return capacity;
        });
        CloudStandIn.register("tuya.m.ipc.cloud.disk.property.get", r -> {
            JSONArray subs = disk(r).getJSONArray("propertyList");
            int used = 0;
            for (Object sub : subs) {
                if (((JSONObject) sub).getBooleanValue("openStatus")) used++;
            }
            JSONObject property = new JSONObject();
            property.put("usedDeviceCount", used);
            property.put("deviceCount", subs.size());
            property.put("propertyList", subs);
            return property;
        });
        CloudStandIn.register("tuya.m.ipc.cloud.disk.sub.status.update", r -> {
            for (Object o : disk(r).getJSONArray("propertyList")) {
                JSONObject sub = (JSONObject) o;
                if (sub.getString("nodeId").equals(r.need("nodeId"))) {
                    sub.put("openStatus", r.postData.getBooleanValue("status"));
                    return new JSONObject();
                }
            }
            throw new CloudError("PARAM_ILLEGAL", "no sub-device " + r.need("nodeId"));
        });
        CloudStandIn.register("tuya.m.device.product.ref.list", r -> {
            JSONArray configs = new JSONArray();
            for (Object productId : JSONArray.parseArray(r.need("productIds"))) {
                JSONObject config = r.state.get("productConfigs", productId);
                if (config != null) configs.add(config);
            }
            return configs;
        });
        CloudStandIn.register("tuya.m.device.upgrade.info", r -> firmware(r, r.need("devId")));
        CloudStandIn.register("tuya.m.device.upgrade.start", r -> {
            int type = r.postData.getIntValue("type");
            for (Object o : firmware(r, r.need("devId"))) {
                JSONObject kind = (JSONObject) o;
                if (kind.getIntValue("type") == type && kind.getIntValue("upgradeStatus") == 1) {
                    // the device takes the firmware (DeviceApis: its progress, then its new version)
                    kind.put("upgradeStatus", 2);
                    kind.put("progress", 0);
                    return true;
                }
            }
            throw new CloudError("NO_UPGRADE", "no new firmware of type " + type);
        });
        CloudStandIn.register("tuya.m.msg.list.by.json", r -> {
            JSONObject query = JSONObject.parseObject(r.need("json"));
            List<JSONObject> found = messages(r, query);
            int offset = Math.min(query.getIntValue("offset"), found.size());
            int limit = query.containsKey("limit") ? query.getIntValue("limit") : found.size();
            JSONObject page = new JSONObject();
            page.put("totalCount", found.size());
            page.put("datas", new JSONArray(new ArrayList<Object>(found.subList(offset, Math.min(found.size(), offset + limit)))));
            return page;
        });
        CloudStandIn.register("tuya.m.msg.days.by.json", r -> {
            JSONObject query = JSONObject.parseObject(r.need("json"));
            String[] month = query.getString("month").split("-");
            String zone = query.getString("timeZone");
            TreeSet<String> days = new TreeSet<>();
            for (JSONObject message : messages(r, query)) {
                Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT" + (zone == null ? "" : zone)));
                day.setTimeInMillis(message.getLongValue("time") * 1000L);
                if (day.get(Calendar.YEAR) == Integer.parseInt(month[0]) && day.get(Calendar.MONTH) + 1 == Integer.parseInt(month[1])) {
                    days.add(String.format(Locale.US, "%02d", day.get(Calendar.DAY_OF_MONTH)));
                }
            }
            return new JSONArray(new ArrayList<Object>(days));
        });
        CloudStandIn.register("tuya.m.ipc.doorbell.lock.bindable.list", r -> {
            JSONArray locks = new JSONArray();
            for (JSONObject lock : r.state.where("devices", "homeId", device(r).get("homeId"))) {
                if ("lock".equals(lock.getString("category"))) {
                    JSONObject bean = new JSONObject();
                    bean.put("id", lock.getString("devId"));
                    locks.add(bean);
                }
            }
            return locks;
        });
        CloudStandIn.register("tuya.m.ipc.doorbell.lock.bound.list", r -> {
            JSONArray locks = new JSONArray();
            String lockDevId = device(r).getString("lockDevId");
            if (lockDevId != null) {
                JSONObject bean = new JSONObject();
                bean.put("id", lockDevId);
                locks.add(bean);
            }
            return locks;
        });
        CloudStandIn.register("tuya.m.ipc.doorbell.lock.bind", r -> {
            JSONObject lock = r.state.get("devices", r.need("lockDevId"));
            if (lock == null || !"lock".equals(lock.getString("category"))) {
                throw new CloudError("LOCK_NOT_EXIST", "no such door lock");
            }
            device(r).put("lockDevId", lock.getString("devId"));
            return true;
        });
        CloudStandIn.register("tuya.m.ipc.doorbell.lock.unbind", r -> {
            JSONObject camera = device(r);
            if (!r.need("lockDevId").equals(camera.getString("lockDevId"))) {
                throw new CloudError("LOCK_NOT_BOUND", "the lock is not bound to this doorbell");
            }
            camera.remove("lockDevId");
            return true;
        });
        CloudStandIn.register("tuya.m.ipc.doorbell.lock.refresh", r -> r.need("lockDevId").equals(device(r).getString("lockDevId")));
        CloudStandIn.register("tuya.m.photo.file.path", r -> {
            device(r);
            String cloudKey = r.need("devId") + "/" + r.state.nextId() + "/" + r.need("fileName");
            JSONObject sign = new JSONObject();
            sign.put("cloudKey", cloudKey);
            sign.put("url", System.getProperty("tuya.cloud.url", "") + "/file/" + cloudKey);
            sign.put("endUri", "/file/" + cloudKey);
            JSONObject headers = new JSONObject();
            headers.put("Content-Type", r.postData.getString("contentType"));
            sign.put("headers", headers);
            return sign;
        });
        CloudStandIn.register("tuya.m.photo.file.add", r -> {
            device(r);
            JSONObject photo = new JSONObject();
            String id = String.valueOf(r.state.nextId());
            photo.put("id", id);
            photo.put("devId", r.need("devId"));
            photo.put("cloudKey", r.need("cloudKey"));
            photo.put("localKey", r.postData.getString("localKey"));
            photo.put("size", r.postData.getLongValue("size"));
            photo.put("title", r.postData.getString("title"));
            r.state.put("cameraPhotos", id, photo);
            return id;
        });
        CloudStandIn.register("tuya.m.ai.face.aquaintance.get", r ->
                new JSONArray(new ArrayList<Object>(r.state.where("acquaintanceFaces", "homeId", r.postData.getLongValue("gid")))));
        CloudStandIn.register("tuya.m.ai.face.unconfirm.count", r -> new JSONObject().fluentPut("count",
                r.state.where("unconfirmedFaces", "homeId", r.postData.getLongValue("gid")).size()));
        CloudStandIn.register("tuya.m.ai.face.unconfirm.get", r ->
                new JSONArray(new ArrayList<Object>(r.state.where("unconfirmedFaces", "homeId", r.postData.getLongValue("gid")))));
        CloudStandIn.register("tuya.m.ai.face.confirm", r -> {
            JSONObject face = r.state.remove("unconfirmedFaces", r.need("faceId"));
            if (face == null) {
                throw new CloudError("FACE_NOT_EXIST", "no new face " + r.need("faceId"));
            }
            if (r.postData.getIntValue("confirmType") == 1) {
                r.state.put("acquaintanceFaces", face.getString("id"), new JSONObject().fluentPut("id", face.getString("id"))
                        .fluentPut("homeId", face.getLongValue("homeId")).fluentPut("path", face.getString("facePath"))
                        .fluentPut("name", r.postData.getString("name") == null ? "" : r.postData.getString("name")));
            }
            return true;
        });
        CloudStandIn.register("tuya.m.ai.face.aquaintance.rename", r -> {
            JSONObject face = r.state.get("acquaintanceFaces", r.need("faceId"));
            if (face == null) {
                throw new CloudError("FACE_NOT_EXIST", "no recognised face " + r.need("faceId"));
            }
            face.put("name", r.need("name"));
            return true;
        });
        CloudStandIn.register("tuya.m.ai.face.record.by.id.query", r -> {
            List<JSONObject> found = r.state.where("faceRecords", "faceId", r.need("faceId"));
            found.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            int offset = Math.min(r.postData.getIntValue("offset"), found.size());
            int limit = r.postData.containsKey("limit") ? r.postData.getIntValue("limit") : found.size();
            JSONObject page = new JSONObject();
            page.put("totalCount", found.size());
            page.put("datas", new JSONArray(new ArrayList<Object>(found.subList(offset, Math.min(found.size(), offset + limit)))));
            return page;
        });
        CloudStandIn.register("tuya.m.ai.face.record.by.id.delete", r -> {
            for (String id : r.need("recordIds").split(",")) {
                if (r.state.remove("faceRecords", id.trim()) == null) {
                    throw new CloudError("RECORD_NOT_EXIST", "no face record " + id);
                }
            }
            return true;
        });
        CloudStandIn.register("tuya.m.ipc.memory.point.list", r -> {
            device(r);
            return new JSONArray(new ArrayList<Object>(r.state.where("memoryPoints", "devId", r.need("devId"))));
        });
        CloudStandIn.register("tuya.m.ipc.memory.point.rename", r -> {
            JSONObject point = r.state.get("memoryPoints", r.need("mpId"));
            if (point == null) {
                throw new CloudError("POINT_NOT_EXIST", "no preset point " + r.need("mpId"));
            }
            point.put("name", r.need("name"));
            return true;
        });
        CloudStandIn.register("tuya.m.device.upgrade.auto.get", r -> device(r).getIntValue("autoUpgrade"));
        CloudStandIn.register("tuya.m.device.upgrade.auto.set", r -> {
            device(r).put("autoUpgrade", r.postData.getIntValue("state"));
            return true;
        });
        CloudStandIn.register("tuya.m.ipc.storage.info.day.count", r -> {
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
            day.setTimeZone(TimeZone.getTimeZone("GMT" + r.need("timeZone")));
            java.util.TreeMap<String, Integer> counts = new java.util.TreeMap<>();
            for (JSONObject rec : r.state.where("cloudRecordings", "devId", r.need("devId"))) {
                counts.merge(day.format(new java.util.Date(rec.getLongValue("startTime") * 1000)), 1, Integer::sum);
            }
            JSONArray days = new JSONArray();
            for (java.util.Map.Entry<String, Integer> e : counts.entrySet()) {
                JSONObject d = new JSONObject();
                d.put("uploadDay", e.getKey());
                d.put("count", e.getValue());
                days.add(d);
            }
            return days;
        });
        CloudStandIn.register("tuya.m.ipc.storage.secret.get", r -> {
            JSONObject secret = new JSONObject();
            secret.put("encryptKey", Integer.toHexString(r.need("devId").hashCode()));
            return secret;
        });
        CloudStandIn.register("tuya.m.ipc.storage.event.timerange.query", r -> {
            JSONArray datas = new JSONArray();
            for (JSONObject rec : recordings(r)) {
                JSONObject range = new JSONObject();
                range.put("startTime", rec.getIntValue("startTime"));
                range.put("endTime", rec.getIntValue("endTime"));
                datas.add(range);
            }
            JSONObject result = new JSONObject();
            result.put("totalCount", datas.size());
            result.put("datas", datas);
            return result;
        });
        CloudStandIn.register("tuya.m.ipc.storage.timeline.get", r -> {
            JSONArray pieces = new JSONArray();
            for (JSONObject rec : recordings(r)) {
                JSONObject piece = new JSONObject();
                piece.put("startTime", rec.getIntValue("startTime"));
                piece.put("endTime", rec.getIntValue("endTime"));
                piece.put("prefix", rec.getIntValue("prefix"));
                pieces.add(piece);
            }
            return pieces;
        });
        CloudStandIn.register("tuya.m.ipc.storage.prefixs.get", r -> {
            JSONObject tags = new JSONObject();
            tags.put("bucket", "recordings-" + r.need("devId"));
            tags.put("prefixs", JSONArray.parseArray(r.need("prefixs")));
            return tags;
        });
        CloudStandIn.register("tuya.m.ipc.storage.read.authority.get", r -> {
            JSONArray grants = new JSONArray();
            grants.add("read:" + JSONObject.parseObject(r.need("buckets")).getString("bucket"));
            return grants;
        });
        CloudStandIn.register("tuya.m.storage.days.delete", r -> {
            List<JSONObject> gone = recordings(r);
            for (JSONObject rec : gone) {
                r.state.remove("cloudRecordings", rec.getString("id"));
            }
            JSONObject result = new JSONObject();
            result.put("count", gone.size());
            return result;
        });
    }

    /** Cloud recordings of a device starting within [timeGT, timeLT] (seconds). */
    private static List<JSONObject> recordings(CloudRequest r) throws CloudError {
        long from = Long.parseLong(r.need("timeGT")), to = Long.parseLong(r.need("timeLT"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject rec : r.state.where("cloudRecordings", "devId", r.need("devId"))) {
            if (rec.getLongValue("startTime") >= from && rec.getLongValue("startTime") <= to) found.add(rec);
        }
        found.sort((a, b) -> Long.compare(a.getLongValue("startTime"), b.getLongValue("startTime")));
        return found;
    }

    /** Puts an event message of a device in the cloud (as the device would send one). */
    public static JSONObject addMessage(CloudState state, String devId, String msgCode, long time, String title) {
        JSONObject message = new JSONObject();
        String id = String.valueOf(state.nextId());
        message.put("id", id);
        message.put("msgSrcId", devId);
        message.put("msgType", 4);
        message.put("msgCode", msgCode);
        message.put("time", time);
        message.put("msgTitle", title);
        return state.put("messages", id, message);
    }

    /** The messages of the query's device in its time range and codes, newest first. */
    private static List<JSONObject> messages(CloudRequest r, JSONObject query) {
        List<JSONObject> list = r.state.where("messages", "msgSrcId", query.getString("msgSrcId"));
        JSONArray codes = query.getJSONArray("msgCodes");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject message : list) {
            long time = message.getLongValue("time");
            if (query.containsKey("startTime") && (time < query.getLongValue("startTime") || time > query.getLongValue("endTime"))) {
                continue;
            }
            if (message.getIntValue("msgType") != 4
                    || codes != null && !codes.isEmpty() && !codes.contains(message.getString("msgCode"))) {
                continue;
            }
            found.add(message);
        }
        found.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        return found;
    }

    private static JSONObject disk(CloudRequest r) throws CloudError {
        JSONObject disk = r.state.get("cloudDisks", device(r).getString("devId"));
        if (disk == null) throw new CloudError("DISK_NOT_EXIST", "no cloud disk");
        return disk;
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
