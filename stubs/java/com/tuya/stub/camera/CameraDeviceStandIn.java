/*
 * Imitates a camera, a doorbell or a base station against the in-memory cloud state. The
 * constructor registers the product and the act command handler, scan adds sample recordings,
 * messages, faces and sub-cameras once pairing succeeds, and act answers format, ONVIF-password
 * and preset commands by rewriting the data points it was given.
 */
package com.tuya.stub.camera;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.stub.cloud.CameraApis;
import com.tuya.stub.cloud.CloudState;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.device.QrCameraStandIn;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the camera devices paired by QR code (the pairing itself is QrCameraStandIn's): a
 * camera, a doorbell camera, a base station (NVR) with two sub-cameras; and the product of a door
 * lock (a Wi-Fi device) that a doorbell can be bound to for remote unlock. Each brings its product to the cloud (table
 * "products": the panel it opens, ui type "NA" and ui name, its schema and first data points; the
 * lock: category "lock"), as the maker's product definition would. Once bound, a camera has a recording on its SD card and sends
 * the cloud an event message of a minute ago with its clip, which it also records to the cloud (its cloud storage is
 * activated: it has the cloud storage point), and one of a sound (a baby crying) with its audio, also recorded to the cloud; a base station's sub-cameras join the home with it.
 * A doorbell rings once it has joined (its ring picture, point 154); the call is answered on point 156.
 * A base station formats its storage when told (point 242: progress 100, its capacity free again), a camera its SD
 * card (point 111: progress 100 on point 117, the card's space free again on point 109).
 * Each camera saw a face it does not know a minute before it joined (a new face of its home, with that sighting).
 * Its ONVIF password is "admin" until changed (point 175: {"res":"ok"}, or errcode 1 for a wrong old one).
 * A camera keeps the preset points it is told to save or delete (data point 178) in the cloud.
 * It prints each command it takes ("Camera: Camera 1 takes {...}"). There is no video: the P2P link is CameraP2PStandIn's.
 */
public class CameraDeviceStandIn extends QrCameraStandIn {
    /** Data points of a camera: id, code, type. */
    private static final String[] POINTS = {
            "101:basic_indicator:bool", "103:basic_flip:bool", "107:basic_wdr:bool", "105:basic_private:bool", "106:motion_sensitivity:enum",
            "108:basic_nightvision:enum", "109:sd_storge:string", "110:sd_status:value", "111:sd_format:bool", "112:sd_umount:bool",
            "113:motion_timer_switch:bool", "114:motion_timer_setting:string", "116:ptz_stop:bool",
            "117:sd_format_state:value", "119:ptz_control:enum", "132:ptz_calibration:bool", "133:motion_interval:enum", "134:motion_switch:bool",
            "139:decibel_switch:bool", "140:decibel_sensitivity:enum", "145:wireless_electricity:value",
            "147:wireless_lowpower:value", "150:record_switch:bool", "152:pir_switch:enum", "170:motion_tracking:bool", "151:record_mode:enum", "155:doorbell_ring_exist:enum",
            "158:ipc_bright:value", "168:motion_area_switch:bool", "169:motion_area:string", "159:siren_switch:bool", "160:basic_device_volume:value", "161:mic_sensitivity:enum",
            "162:ipc_siren_volume:value", "193:ipc_siren_duration:value", "163:siren_sound:enum", "174:onvif_switch:bool", "175:onvif_change_pwd:string", "178:ipc_preset_set:string",
            "179:cruise_switch:bool", "180:cruise_mode:enum", "188:basic_anti_flicker:enum", "190:ipc_work_mode:enum",
            "199:ipc_face_recognition:bool", "137:device_restart:bool", "167:cry_detection_switch:bool", "230:zoom_control:enum", "231:zoom_stop:bool", "232:cruise_time_mode:enum", "233:cruise_time:string", "234:DpCloudStorage:bool"};

    private final String kind;

    /** kind: "camera", "doorbell" or "station"; it joins the router "home-wifi" with the password "pw123". */
    public CameraDeviceStandIn(String kind, String uuid, String name) {
        super(uuid, "ipc-" + kind, name, "home-wifi", "pw123");
        this.kind = kind;
        // the cloud's catalogue first: it fills only an empty product table, and keeps the camera's beside its own
        com.tuya.stub.cloud.ActivatorApis.catalogue(CloudStandIn.state());
        CloudStandIn.state().put("products", "ipc-" + kind, product(kind));
        CloudStandIn.state().deviceActions.put("ipc-" + kind, CameraDeviceStandIn::act);
        if (CloudStandIn.state().get("clientConf", "offlineSwitchRemind") == null) {
            // the text the cloud gives when a device's offline reminder is switched on
            CloudStandIn.state().put("clientConf", "offlineSwitchRemind",
                    new JSONObject().fluentPut("text", "You will be told when the device goes offline."));
        }
    }

    /** A preset point saved ({"type":1,"data":{"name"}}), deleted (type 3, data mpId) or several deleted (type 2, data sets). */
    private static void act(String devId, Map<String, Object> dps) {
        JSONObject device = CloudStandIn.state().get("devices", devId);
        System.out.println("Camera: " + (device == null ? devId : device.getString("name")) + " takes " + JSON.toJSONString(dps));
        if (Boolean.TRUE.equals(dps.get("242"))) {
            // a station formats its storage at once: progress 100, all of it free again
            dps.put("243", 100);
            dps.put("241", "64000000|0|64000000");
        }
        if (Boolean.TRUE.equals(dps.get("111")) && device != null) {
            // a camera formats its SD card at once: progress 100, the card's space all free again
            String total = String.valueOf(device.getJSONObject("dps").get("109")).split("\\|")[0];
            dps.put("117", 100);
            dps.put("109", total + "|0|" + total);
        }
        if (dps.get("175") instanceof String && device != null) {
            // its ONVIF password ("admin" at first) is changed when the old one is given
            JSONObject change = JSON.parseObject((String) dps.get("175"));
            boolean right = change.getString("oldpwd").equals(device.getString("onvifPassword") == null ? "admin" : device.getString("onvifPassword"));
            if (right) {
                device.put("onvifPassword", change.getString("newpwd"));
            }
            dps.put("175", right ? "{\"res\":\"ok\"}" : "{\"res\":\"failed\",\"errcode\":1}");
        }
        Object preset = dps.get("178");
        if (!(preset instanceof String) || ((String) preset).isEmpty()) {
            return;
        }
        CloudState state = CloudStandIn.state();
        JSONObject command = JSON.parseObject((String) preset);
        JSONObject data = command.getJSONObject("data");
        if (command.getIntValue("type") == 1) {
            String mpId = String.valueOf(state.nextId());
            state.put("memoryPoints", mpId, new JSONObject().fluentPut("mpId", mpId).fluentPut("devId", devId)
                    .fluentPut("name", data.getString("name")));
        } else if (command.getIntValue("type") == 3) {
            state.remove("memoryPoints", data.getString("mpId"));
        } else if (command.getIntValue("type") == 2) {
            for (Object point : data.getJSONArray("sets")) {
                state.remove("memoryPoints", ((JSONObject) point).getString("mpId"));
            }
        }
    }

    /** A door lock product (a Wi-Fi device of category "lock"), which a doorbell may be bound to. */
    public static void defineLock(String productId) {
        CloudStandIn.state().put("products", productId, product("lock"));
    }

    /** Reads the pairing code; true when the device joined the home. */
    @Override
    public boolean scan(String content) {
        if (!super.scan(content)) {
            return false;
        }
        CloudState state = CloudStandIn.state();
        JSONObject record = state.where("devices", "uuid", uuid).get(0);
        String devId = record.getString("devId");
        int now = (int) (System.currentTimeMillis() / 1000);
        CameraP2PStandIn.addRecording(devId, now - 600, now - 540);
        // the event message carries the clip the camera recorded (kept under the cloud's media files)
        CameraApis.addMessage(state, devId, "ipc_motion", now - 60, "Motion detected").put("attachVideos",
                new com.alibaba.fastjson.JSONArray().fluentAdd(System.getProperty(CloudStandIn.URL_PROPERTY) + "/media/" + devId + "-motion.mp4"));
        if (!"station".equals(kind)) {
            // its cloud storage (activated, by uuid) keeps the clips too: a cloud recording of the motion and one of the sound
            state.put("cloudServices", uuid, new JSONObject().fluentPut("ServedStatus", "activated").fluentPut("ServedName", "Cloud storage"));
            for (int start : new int[]{now - 60, now - 30}) {
                String recordingId = String.valueOf(state.nextId());
                state.put("cloudRecordings", recordingId, new JSONObject().fluentPut("id", recordingId).fluentPut("devId", devId)
                        .fluentPut("startTime", start).fluentPut("endTime", start + 20));
            }
        }
        // and a sound it heard, with its audio clip
        CameraApis.addMessage(state, devId, "ipc_cry", now - 30, "Baby crying").put("attachAudios",
                new com.alibaba.fastjson.JSONArray().fluentAdd(System.getProperty(CloudStandIn.URL_PROPERTY) + "/media/" + devId + "-cry.aac"));
        String faceId = String.valueOf(state.nextId());
        String media = System.getProperty(CloudStandIn.URL_PROPERTY) + "/media/" + devId;
        state.put("unconfirmedFaces", faceId, new JSONObject().fluentPut("id", faceId).fluentPut("homeId", record.getLongValue("homeId"))
                .fluentPut("devName", record.getString("name")).fluentPut("createTime", String.valueOf(now - 60))
                .fluentPut("facePath", media + "-face.jpg").fluentPut("scenePath", media + "-scene.jpg"));
        state.put("faceRecords", faceId + "-1", new JSONObject().fluentPut("id", faceId + "-1").fluentPut("faceId", faceId)
                .fluentPut("devId", devId).fluentPut("time", now - 60));
        if ("doorbell".equals(kind)) {
            // a visitor presses the button: the doorbell reports the picture of the ring
            try {
                state.publishDps(devId, java.util.Collections.singletonMap("154", "ring-" + now + ".jpg"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        if ("station".equals(kind)) {
            for (int i = 1; i <= 2; i++) {
                state.put("products", "ipc-camera", product("camera"));
                state.addDevice(record.getLongValue("homeId"), devId + "-" + i, "Camera " + i, "ipc-camera", null).put("parentId", devId);
            }
        }
        return true;
    }

    private static JSONObject product(String kind) {
        JSONObject product = new JSONObject();
        if ("lock".equals(kind)) {
            product.put("category", "lock");
            product.put("productBean", new JSONObject().fluentPut("category", "lock"));
            return product;
        }
        product.put("category", "sp");
        product.put("productBean", new JSONObject().fluentPut("category", "sp"));
        product.put("uiType", "NA");
        // one-way and two-way talk
        product.put("skills", "{\"talkModes\":2}");
        product.put("offlineReminder", true);
        product.put("uiName", "doorbell".equals(kind) ? "CameraPbList" : "station".equals(kind) ? "ipcBaseStation" : "commonCamera");
        StringBuilder schema = new StringBuilder("[");
        java.util.List<String> points = new java.util.ArrayList<>(java.util.Arrays.asList(POINTS));
        if ("doorbell".equals(kind)) {
            // a doorbell's ring picture and the call's answer; its video engine is P2P type 2
            points.add("154:doorbell_pic:string");
            points.add("156:ipc_doorbell_fb:string");
            // its chime: kind (1 mechanical, 2 digital, 3 none), ring time in seconds, ring volume
            points.addAll(java.util.Arrays.asList("165:chime_settings:enum", "166:chime_time:value", "171:chime_ring_volume:value"));
            product.put("skills", "{\"p2pType\":2,\"talkModes\":2}");
        }
        if ("station".equals(kind)) {
            // the station's own storage: its state, capacity "total|used|free", format and its progress, unmount
            points.addAll(java.util.Arrays.asList("240:storage_status:value", "241:storage_capacity:string",
                    "242:storage_format:bool", "243:storage_format_status:value", "244:storage_umount:bool"));
        }
        for (String point : points) {
            String[] p = point.split(":");
            schema.append(schema.length() > 1 ? "," : "").append("{\"id\":\"").append(p[0]).append("\",\"code\":\"").append(p[1])
                    .append("\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"").append(p[2])
                    .append("\",\"property\":\"{\\\"type\\\":\\\"").append(p[2])
                    .append("\\\",\\\"min\\\":0,\\\"max\\\":100,\\\"step\\\":1,\\\"range\\\":[")
                    // its siren's sounds are named items
                    .append("siren_sound".equals(p[1]) ? "\\\"item_1\\\",\\\"item_2\\\",\\\"item_3\\\""
                            // its alarm intervals, in minutes
                            : "motion_interval".equals(p[1]) ? "\\\"1\\\",\\\"3\\\",\\\"5\\\""
                            // its chime's kinds
                            : "chime_settings".equals(p[1]) ? "\\\"1\\\",\\\"2\\\",\\\"3\\\"" : "\\\"0\\\",\\\"1\\\",\\\"2\\\"").append("]}\"}");
        }
        product.put("schema", schema.append("]").toString());
        product.put("dps", new JSONObject(dps()));
        if ("doorbell".equals(kind)) {
            // a digital chime is paired (155), rings 5 s at volume 50
            product.getJSONObject("dps").fluentPut("155", "1").fluentPut("165", "2").fluentPut("166", 5).fluentPut("171", 50);
        }
        if ("station".equals(kind)) {
            product.getJSONObject("dps").fluentPut("240", 1).fluentPut("241", "64000000|2000000|62000000").fluentPut("243", 0);
        }
        return product;
    }

    /** A camera's data points as it starts: light on, motion and sound detection on (cry detection off), PIR low, motion tracking on, a 32 GB card, battery 80 %. */
    private static Map<String, Object> dps() {
        Map<String, Object> dps = new LinkedHashMap<>();
        dps.put("101", true);
        dps.put("103", false);
        dps.put("107", false);
        dps.put("105", false);
        dps.put("106", "1");
        dps.put("133", "1");
        dps.put("108", "0");
        dps.put("109", "32000000|1000000|31000000");
        dps.put("110", 1);
        dps.put("113", false);
        dps.put("114", "08:00|18:00");
        dps.put("134", true);
        dps.put("168", false);
        dps.put("140", "0");
        dps.put("145", 80);
        dps.put("147", 10);
        dps.put("150", true);
        dps.put("152", "1");
        dps.put("170", true);
        dps.put("151", "1");
        dps.put("160", 50);
        dps.put("161", "1");
        dps.put("190", "0");
        dps.put("199", true);
        dps.put("139", true);
        dps.put("167", false);
        dps.put("179", false);
        dps.put("180", "0");
        dps.put("232", "0");
        return dps;
    }
}
