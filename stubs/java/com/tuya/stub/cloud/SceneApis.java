package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the cloud's scene calls (the app's SceneBusiness posts to "tuya.m.scene.<call>"):
 * scenes and automations of a home in table "scenes" (the scene's own fields plus homeId), created,
 * saved, enabled/disabled, deleted, listed per home or per device, and the scene looks.
 */
public final class SceneApis {

    /** The condition kinds the stand-in serves while table "sceneConditionTypes" is empty. */
    private static final String CONDITION_KINDS = "[{\"id\":1,\"entityType\":3,\"entityName\":\"Temperature\",\"name\":\"Temperature\",\"type\":\"temp\"},"
            + "{\"id\":2,\"entityType\":3,\"entityName\":\"Humidity\",\"name\":\"Humidity\",\"type\":\"humidity\"},"
            + "{\"id\":3,\"entityType\":3,\"entityName\":\"Weather\",\"name\":\"Weather\",\"type\":\"condition\",\"operators\":[\"==\"],"
            + "\"property\":{\"type\":\"enum\",\"enums\":{\"sunny\":\"Sunny\",\"cloudy\":\"Cloudy\",\"rainy\":\"Rainy\",\"snowy\":\"Snowy\"}}},"
            + "{\"id\":4,\"entityType\":16,\"entityName\":\"Sunrise/sunset\",\"name\":\"Sunrise/sunset\",\"type\":\"sunsetrise\"}]";

    /** The weather cities (with their weather now) the stand-in serves while table "cities" is empty. */
    private static final String CITIES = "[{\"cityId\":101,\"city\":\"Hangzhou\",\"condition\":\"Sunny\",\"countryCode\":\"cn\",\"lat\":30.27,\"lon\":120.15},"
            + "{\"cityId\":102,\"city\":\"Shanghai\",\"condition\":\"Cloudy\",\"countryCode\":\"cn\",\"lat\":31.23,\"lon\":121.47},"
            + "{\"cityId\":201,\"city\":\"New York\",\"condition\":\"Sunny\",\"countryCode\":\"us\",\"lat\":40.71,\"lon\":-74.0},"
            + "{\"cityId\":301,\"city\":\"Berlin\",\"condition\":\"Rainy\",\"countryCode\":\"de\",\"lat\":52.52,\"lon\":13.4}]";

    private static List<JSONObject> cities(CloudRequest r) {
        return cities(r.state);
    }

    private static List<JSONObject> cities(CloudState state) {
        List<JSONObject> cities = new ArrayList<>(state.table("cities").values());
        if (cities.isEmpty()) {
            for (Object c : JSONArray.parseArray(CITIES)) {
                cities.add((JSONObject) c);
            }
        }
        return cities;
    }

    private SceneApis() {
    }

    /** The city nearest to a point (null with none). */
    public static JSONObject nearestCity(CloudState state, double lat, double lon) {
        JSONObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JSONObject c : cities(state)) {
            double d = Math.pow(c.getDoubleValue("lat") - lat, 2) + Math.pow(c.getDoubleValue("lon") - lon, 2);
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    /** The cloud's clock (ms since 1970): schedule automations run when it reaches their time. */
    public static volatile java.util.function.LongSupplier clock = System::currentTimeMillis;

    private static JSONObject scene(CloudRequest r, String id) throws CloudError {
        JSONObject s = r.state.get("scenes", id);
        if (s == null) {
            throw new CloudError("SCENE_NOT_EXIST", "scene not exist");
        }
        return s;
    }

    private static JSONObject bean(CloudRequest r) throws CloudError {
        Object raw = r.postData.get("sceneBean");
        if (raw == null) {
            throw new CloudError("PARAM_ILLEGAL", "sceneBean missing");
        }
        JSONObject scene = raw instanceof JSONObject ? (JSONObject) raw : JSON.parseObject(String.valueOf(raw));
        // a device's action is kept as its schema types the points, as a run sends them
        for (Object a : scene.getJSONArray("actions") == null ? new JSONArray() : scene.getJSONArray("actions")) {
            JSONObject action = (JSONObject) a;
            if (action.getString("entityId") != null && action.getJSONObject("executorProperty") != null) {
                action.put("executorProperty", typed(r.state, action.getString("entityId"), action.getJSONObject("executorProperty")));
            }
        }
        return scene;
    }

    private static JSONObject quota(CloudRequest r, String service) throws CloudError {
        JSONObject quota = r.state.get("notificationQuota", service);
        if (quota == null) {
            throw new CloudError("SERVICE_NOT_OPEN", "no " + service + " service");
        }
        return quota;
    }

    public static void register() {
        CloudState.reportListener = SceneApis::runAutomations;
        Thread schedules = new Thread(() -> {
            while (true) {
                try {
                    runSchedules(CloudStandIn.state(), clock.getAsLong());
                } catch (RuntimeException e) {
                    // a scene the app saved in another form: the other schedules still run
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "cloud-schedules");
        schedules.setDaemon(true);
        schedules.start();
        CloudStandIn.register("tuya.m.scene.getSceneList", r -> {
            long homeId = r.postData.getLongValue("offset");
            List<JSONObject> scenes = new ArrayList<>(r.state.where("scenes", "homeId", homeId));
            scenes.sort((a, b) -> Integer.compare(a.getIntValue("order"), b.getIntValue("order")));
            return new JSONArray(new ArrayList<Object>(scenes));
        });
        // The home's own order of its scenes: "order" = place in the list sent.
        CloudStandIn.register("tuya.m.scene.sort", r -> {
            JSONArray ids = r.postData.getJSONArray("sceneIds");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                scene(r, ids.getString(i)).put("order", i + 1);
            }
            return true;
        });
        // Run records of a home in table "sceneLogs" (eventId, ruleId, ruleName, execResult, execTime,
        // homeId) and their per-action details in "sceneLogDetails" (ruleId, actionId, executeTime, ...).
        CloudStandIn.register("tuya.m.scene.getSceneLogs", r -> {
            long start = r.postData.getLongValue("startTimestamp"), end = r.postData.getLongValue("endTimestamp");
            int page = r.postData.getIntValue("page"), size = Math.max(1, r.postData.getIntValue("size"));
            String name = r.postData.getString("sceneName");
            long sceneId = r.postData.getLongValue("sceneId");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject log : r.state.where("sceneLogs", "homeId", r.postData.getLongValue("homeId"))) {
                long t = log.getLongValue("execTime");
                if ((start == 0 || t >= start) && (end == 0 || t <= end)
                        && (name == null || name.isEmpty() || log.getString("ruleName").contains(name))
                        && (sceneId == 0 || String.valueOf(sceneId).equals(log.getString("ruleId")))) {
                    all.add(log);
                }
            }
            all.sort((a, b) -> Long.compare(b.getLongValue("execTime"), a.getLongValue("execTime")));
            int from = Math.min(all.size(), Math.max(0, page - 1) * size);
            return new JSONObject().fluentPut("totalCount", all.size())
                    .fluentPut("datas", new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)))));
        });
        CloudStandIn.register("tuya.m.scene.getSceneLogDetails", r ->
                new JSONArray(new ArrayList<Object>(r.state.where("sceneLogDetails", "ruleId", r.need("sceneId")))));
        // Recommended scenes of a home in table "sceneRecommends" (id, homeId, the scene's fields): a
        // home with devices that switch is offered "All off" (a tap-to-run scene switching each of them
        // off) until it takes or drops it (table "sceneRecommendsDone").
        CloudStandIn.register("tuya.m.linkage.recom.query.collection", r -> {
            long homeId = r.homeId();
            JSONArray actions = new JSONArray();
            for (JSONObject dev : r.state.where("devices", "homeId", homeId)) {
                for (Object f : switchFunctions(dev)) {
                    String dpId = ((JSONObject) f).getJSONArray("dataPoints").getJSONObject(0).getString("dpId");
                    actions.add(new JSONObject().fluentPut("entityId", dev.getString("devId")).fluentPut("entityName", dev.get("name"))
                            .fluentPut("actionExecutor", "dpIssue").fluentPut("executorProperty", new JSONObject().fluentPut(dpId, false)));
                }
            }
            String id = String.valueOf(homeId * 100 + 1);
            if (!actions.isEmpty() && r.state.get("sceneRecommendsDone", id) == null) {
                r.state.put("sceneRecommends", id, new JSONObject().fluentPut("id", id).fluentPut("homeId", homeId)
                        .fluentPut("name", "All off").fluentPut("actions", actions));
            }
            return new JSONArray(new ArrayList<Object>(r.state.where("sceneRecommends", "homeId", homeId)));
        });
        CloudStandIn.register("tuya.m.scene.recommend.save", r -> {
            JSONObject s = bean(r);
            r.state.put("sceneRecommendsDone", r.need("recommendId"), new JSONObject());
            r.state.remove("sceneRecommends", r.need("recommendId"));
            String id = "scene" + r.state.nextId();
            s.put("id", id);
            s.put("homeId", r.postData.getLongValue("homeId"));
            r.state.put("scenes", id, s);
            return true;
        });
        CloudStandIn.register("tuya.m.scene.recommend.remove", r -> {
            r.state.put("sceneRecommendsDone", r.need("recommendId"), new JSONObject());
            if (r.state.remove("sceneRecommends", r.need("recommendId")) == null) {
                throw new CloudError("RECOMMEND_NOT_EXIST", "recommendation not exist");
            }
            return true;
        });
        CloudStandIn.register("tuya.m.scene.recommend.more", r -> true);
        // Faces, face groups and the stranger entry a camera knows (table "cameraFaces": devId, id, name,
        // type "FACE" / "GROUP" / "STRANGER").
        // Without entries, the home's recognised faces (table "acquaintanceFaces") and the stranger entry.
        CloudStandIn.register("tuya.m.scene.face.list", r -> {
            List<Object> faces = new ArrayList<Object>(r.state.where("cameraFaces", "devId", r.need("devId")));
            JSONObject dev = r.state.get("devices", r.need("devId"));
            if (faces.isEmpty() && dev != null) {
                for (JSONObject face : r.state.where("acquaintanceFaces", "homeId", dev.get("homeId"))) {
                    faces.add(new JSONObject().fluentPut("id", face.getString("id")).fluentPut("name", face.get("name")).fluentPut("type", "FACE"));
                }
                faces.add(new JSONObject().fluentPut("id", "stranger").fluentPut("name", "Stranger").fluentPut("type", "STRANGER"));
            }
            return new JSONArray(faces);
        });
        // Notification quotas of the signed-in account (table "notificationQuota": by service,
        // "phone" for calls, "sms_notification" for texts); an unknown service has none.
        CloudStandIn.register("tuya.m.scene.queryMobileTimesCount", r -> quota(r, "phone"));
        CloudStandIn.register("tuya.m.scene.queryServiceTimesCount", r -> quota(r, r.need("sms_notification")));
        // Scene counts a home may have (table "sceneLimits" by home id); 0 means no limit.
        CloudStandIn.register("tuya.m.scene.querySceneNumLimit", r -> {
            JSONObject limit = r.state.get("sceneLimits", r.postData.getLongValue("arg1"));
            return limit != null ? limit : new JSONObject().fluentPut("sceneLimit", 0).fluentPut("automationLimit", 0);
        });
        // The kinds of condition a scene may have (table "sceneConditionTypes": entityType, entityName,
        // id, operators ...; while it is empty, the stand-in's own weather and sun kinds, and face and
        // door-lock kinds for a home with such devices); device
        // conditions come from the devices' own lists.
        CloudStandIn.register("tuya.m.scene.getConditionListWithUnit", r -> {
            List<Object> kinds = new ArrayList<Object>(r.state.table("sceneConditionTypes").values());
            if (kinds.isEmpty()) {
                kinds.addAll(JSONArray.parseArray(CONDITION_KINDS));
                // a home with a camera that recognises faces, or with a door lock, has their kinds too
                boolean face = false, lock = false;
                for (JSONObject dev : r.state.where("devices", "homeId", r.postData.getLongValue("homeId"))) {
                    face |= String.valueOf(dev.get("schema")).contains("ipc_face_recognition");
                    lock |= "lock".equals(dev.getString("category"));
                }
                if (face) {
                    kinds.add(JSONObject.parseObject("{\"id\":5,\"entityType\":9,\"entityName\":\"Face recognized\",\"name\":\"Face recognized\",\"type\":\"face\"}"));
                }
                if (lock) {
                    kinds.add(JSONObject.parseObject("{\"id\":6,\"entityType\":11,\"entityName\":\"Member unlocks the door\",\"name\":\"Member unlocks the door\",\"type\":\"lockRecognition\"}"));
                }
            }
            return new JSONObject().fluentPut("envConds", new JSONArray(kinds)).fluentPut("devConds", new JSONArray());
        });
        // Zigbee gateways keep local scenes (table "gatewayScenes": gwId, sid, gid, cid, dps): the
        // sub-device scene command 0xcc adds (action 1) or removes (0) one entry; the scene trigger
        // 0x193 runs a stored scene (each entry's sub-device takes its points). A gateway the cloud
        // does not know refuses both.
        CloudStandIn.registerDeviceProtocol(0xcc, r -> {
            String gwId = r.postData.getString("devId");
            if (gwId == null || r.state.get("devices", gwId) == null) {
                throw new CloudError("DEVICE_NOT_EXIST", "no gateway " + gwId);
            }
            JSONObject data = r.postData.getJSONObject("data");
            String key = gwId + "/" + data.getString("sid") + "/" + data.getString("cid");
            if (data.getIntValue("action") == 1) {
                r.state.put("gatewayScenes", key, new JSONObject(data).fluentPut("gwId", gwId));
            } else {
                r.state.remove("gatewayScenes", key);
            }
            return true;
        });
        CloudStandIn.registerDeviceProtocol(0x193, r -> {
            String gwId = r.postData.getString("devId");
            String sid = r.postData.getJSONObject("data").getString("sceneId");
            boolean ran = false;
            for (JSONObject entry : r.state.where("gatewayScenes", "gwId", gwId)) {
                if (String.valueOf(sid).equals(entry.getString("sid"))) {
                    // the gateway sets the entry's node (its sub-device) to the stored points
                    for (JSONObject sub : r.state.where("devices", "parentId", gwId)) {
                        if (String.valueOf(sub.get("nodeId")).equals(entry.getString("cid"))) {
                            r.state.publishDps(sub.getString("devId"), typed(r.state, sub.getString("devId"), entry.getJSONObject("dps")));
                        }
                    }
                    ran = true;
                }
            }
            if (ran) {
                return true;
            }
            throw new CloudError("SCENE_NOT_EXIST", "gateway " + gwId + " has no scene " + sid);
        });
        // Weather cities in table "cities" (cityId, city, countryCode, lat, lon; while it is empty, the
        // stand-in's own): the nearest one.
        CloudStandIn.register("tuya.m.scene.city.byLatLng", r -> {
            JSONObject best = nearestCity(r.state, Double.parseDouble(r.need("lat")), Double.parseDouble(r.need("lon")));
            if (best == null) {
                throw new CloudError("CITY_NOT_EXIST", "no city");
            }
            return best;
        });
        // The functions a device offers as scene actions: table "sceneFunctions", one entry a
        // product ({"functions": [{functionName, functionType, dataPoints: [...]}]}).
        CloudStandIn.register("tuya.m.scene.getFunctionList", r -> {
            JSONObject dev = r.state.get("devices", r.need("deviceId"));
            if (dev == null) {
                throw new CloudError("DEVICE_NOT_EXIST", "no device " + r.need("deviceId"));
            }
            JSONObject product = r.state.get("sceneFunctions", dev.getString("productId"));
            return product == null ? switchFunctions(dev) : product.getJSONArray("functions");
        });
        // The data points of a device that can start a scene: table "sceneConditionTasks", one
        // entry a product ({"tasks": [{id, dpId, entityName, type, operators}]}).
        CloudStandIn.register("tuya.m.scene.getConditionTasks", r -> {
            JSONObject dev = r.state.get("devices", r.need("deviceId"));
            if (dev == null) {
                throw new CloudError("DEVICE_NOT_EXIST", "no device " + r.need("deviceId"));
            }
            JSONObject product = r.state.get("sceneConditionTasks", dev.getString("productId"));
            if (product != null) {
                return product.getJSONArray("tasks");
            }
            // without an entry, the switch functions: "is on" / "is off" of each on/off point, and
            // each value point of the schema compared with a number in its range
            JSONArray tasks = new JSONArray();
            for (Object o : JSON.parseArray(dev.getString("schema") == null ? "[]" : dev.getString("schema"))) {
                JSONObject point = (JSONObject) o;
                JSONObject property = point.getJSONObject("property");
                if (property != null && "value".equals(property.getString("type"))) {
                    tasks.add(new JSONObject().fluentPut("id", point.getLongValue("id")).fluentPut("dpId", point.getLongValue("id"))
                            .fluentPut("entityType", 1).fluentPut("entityName", point.get("name")).fluentPut("type", "value")
                            .fluentPut("operators", JSONArray.parseArray("[\"<\",\"==\",\">\"]")).fluentPut("property", property));
                }
            }
            for (Object o : switchFunctions(dev)) {
                JSONObject dp = ((JSONObject) o).getJSONArray("dataPoints").getJSONObject(0);
                tasks.add(new JSONObject().fluentPut("id", dp.get("dpId")).fluentPut("dpId", dp.get("dpId")).fluentPut("entityType", 1)
                        .fluentPut("entityName", ((JSONObject) o).get("functionName")).fluentPut("type", "bool")
                        .fluentPut("operators", new JSONArray().fluentAdd("==")).fluentPut("tasks", dp.get("tasks")));
            }
            return tasks;
        });
        // The phone's place (LocationRequester): the nearest weather city names it.
        CloudStandIn.register("tuya.m.location.request", r -> {
            double lat = Double.parseDouble(r.need("getLat")), lon = Double.parseDouble(r.need("getLon"));
            JSONObject best = null;
            double bestD = Double.MAX_VALUE;
            for (JSONObject c : cities(r)) {
                double d = Math.pow(c.getDoubleValue("lat") - lat, 2) + Math.pow(c.getDoubleValue("lon") - lon, 2);
                if (d < bestD) {
                    bestD = d;
                    best = c;
                }
            }
            if (best == null) {
                throw new CloudError("CITY_NOT_EXIST", "no city");
            }
            return new JSONObject().fluentPut("lat", lat).fluentPut("lon", lon).fluentPut("cityCode", best.get("cityId"))
                    .fluentPut("cityName", best.get("city")).fluentPut("countryCode", best.get("countryCode"))
                    .fluentPut("address", best.get("city"));
        });
        CloudStandIn.register("tuya.m.scene.city.list", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : cities(r)) {
                if (r.need("countryCode").equals(c.getString("countryCode"))) {
                    out.add(c);
                }
            }
            return out;
        });
        CloudStandIn.register("tuya.m.scene.getSceneDetail", r -> scene(r, r.need("rule_id")));
        CloudStandIn.register("tuya.m.scene.createScene", r -> {
            JSONObject s = bean(r);
            String id = "scene" + r.state.nextId();
            s.put("id", id);
            s.put("homeId", r.postData.getLongValue("homeId"));
            if (!s.containsKey("enabled")) {
                s.put("enabled", true);
            }
            r.state.put("scenes", id, s);
            return s;
        });
        CloudStandIn.register("tuya.m.scene.saveScene", r -> {
            JSONObject s = bean(r);
            JSONObject old = scene(r, s.getString("id"));
            s.put("homeId", old.get("homeId"));
            s.put("order", old.get("order"));
            r.state.put("scenes", s.getString("id"), s);
            return s;
        });
        CloudStandIn.register("tuya.m.scene.deleteScene", r -> {
            scene(r, r.need("sceneId"));
            r.state.remove("scenes", r.need("sceneId"));
            return true;
        });
        CloudStandIn.register("tuya.m.scene.setSceneEnabled", r -> {
            JSONObject s = scene(r, r.need("sceneId"));
            s.put("enabled", r.postData.getIntValue("enabled") == 1);
            return true;
        });
        // The phone crossed one of its geofences (TuyaGeoFenceOperate): each enabled automation with that geofence
        // condition (entity type 10, the fence's id, expr [["$action", "==", "enter"|"exit"]]) for that crossing runs
        // (with match type 2, "and", when its other conditions hold too), inside its effective period. Each report is
        // printed and kept in table "geofenceReports".
        CloudStandIn.register("tuya.m.scene.geofence.report", r -> {
            String fence = r.need("geofenceId"), action = r.need("action");
            System.out.println("cloud: geofence " + fence + " reports " + action);
            r.state.put("geofenceReports", r.state.nextId(), r.postData);
            List<JSONObject> scenes;
            synchronized (r.state) {
                scenes = new ArrayList<>(r.state.table("scenes").values());
            }
            for (JSONObject scene : scenes) {
                JSONArray conditions = scene.getJSONArray("conditions");
                if (!scene.getBooleanValue("enabled") || conditions == null) {
                    continue;
                }
                boolean crossed = false, all = true;
                for (int i = 0; i < conditions.size(); i++) {
                    JSONObject c = conditions.getJSONObject(i);
                    boolean here = c.getIntValue("entityType") == 10 && fence.equals(c.getString("entityId"))
                            && action.equals(c.getJSONArray("expr").getJSONArray(0).getString(2));
                    crossed |= here;
                    all &= here || holds(r.state, c);
                }
                if (crossed && (scene.getIntValue("matchType") != 2 || all) && inPeriod(scene, clock.getAsLong())) {
                    try {
                        run(r.state, scene);
                    } catch (CloudError e) {
                        // noted in the run's log
                    }
                }
            }
            return true;
        });
        CloudStandIn.register("tuya.m.scene.getScenesForDevice", r -> {
            String devId = r.need("deviceId");
            List<Object> out = new ArrayList<>();
            for (JSONObject s : r.state.table("scenes").values()) {
                if (JSON.toJSONString(s.get("actions")).contains("\"" + devId + "\"")
                        || JSON.toJSONString(s.get("conditions")).contains("\"" + devId + "\"")) {
                    out.add(s);
                }
            }
            return new JSONArray(out);
        });
        CloudStandIn.register("tuya.m.scene.getSceneAppearance", r -> new JSONObject()
                .fluentPut("background", JSONArray.parseArray("[\"bg1.png\",\"bg2.png\"]"))
                .fluentPut("coverColors", JSONArray.parseArray("[\"FF6A00\",\"1CA0F1\"]"))
                .fluentPut("coverIcons", JSONArray.parseArray("[\"icon1.png\",\"icon2.png\"]")));
            // Robot vacuum data (SweeperApi posts "tuya.m.sweeper.<call>"): table "sweeperHistory"
        // (id, devId, time, file) and the device's map files.
        CloudStandIn.register("tuya.m.sweeper.getCloudConfig", r -> new JSONObject()
                .fluentPut("bucket", "sweeper-" + r.need("devId")).fluentPut("region", "local"));
        CloudStandIn.register("tuya.m.sweeper.getSweeperPath", r -> new JSONObject()
                .fluentPut("mapPath", r.need("devId") + "/map.bin").fluentPut("routePath", r.need("devId") + "/route.bin"));
        CloudStandIn.register("tuya.m.sweeper.queryHistory", r -> {
            String devId = r.need("devId");
            long start = r.postData.getLongValue("start"), end = r.postData.getLongValue("end");
            int page = r.postData.getIntValue("page"), size = Math.max(1, r.postData.getIntValue("size"));
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject h : r.state.where("sweeperHistory", "devId", devId)) {
                long t = h.getLongValue("time");
                if ((start == 0 || t >= start) && (end == 0 || t <= end)) {
                    all.add(h);
                }
            }
            all.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            int from = Math.min(all.size(), page * size);
            return new JSONObject().fluentPut("totalCount", all.size())
                    .fluentPut("datas", new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)))));
        });
        CloudStandIn.register("tuya.m.sweeper.deleteHistory", r -> {
            JSONArray ids = r.postData.getJSONArray("historyIds");
            for (Object id : ids == null ? new JSONArray() : ids) {
                r.state.remove("sweeperHistory", String.valueOf(id));
            }
            return true;
        });
        CloudStandIn.register("tuya.m.sweeper.deleteAllHistory", r -> {
            for (JSONObject h : r.state.where("sweeperHistory", "devId", r.need("devId"))) {
                r.state.remove("sweeperHistory", h.getString("id"));
            }
            return true;
        });
    }

    /**
     * Runs a scene's actions ("dpIssue": executorProperty to entityId; "ruleEnable"/"ruleDisable":
     * the scene entityId enabled or disabled; "ruleTrigger": the scene entityId run, three deep at
     * most; "appPushTrigger": a message of the scene in the message centre; an action that fails
     * is noted in the run's details, and its error is the run's) and records the run in
     * "sceneLogs" / "sceneLogDetails".
     */
    public static void run(CloudState state, JSONObject scene) throws CloudError {
        long now = clock.getAsLong();
        String eventId = "log" + state.nextId();
        JSONArray actions = scene.getJSONArray("actions");
        CloudError failed = null;
        for (int i = 0; actions != null && i < actions.size(); i++) {
            JSONObject action = actions.getJSONObject(i);
            // details are asked for by the run's event id (as "sceneId")
            JSONObject detail = new JSONObject().fluentPut("ruleId", eventId)
                    .fluentPut("actionId", eventId + "-" + i).fluentPut("actionExecutor", action.get("actionExecutor"))
                    .fluentPut("actionEntityId", action.get("entityId")).fluentPut("actionEntityName", action.get("entityName") != null ? action.get("entityName")
                            : state.get("devices", action.getString("entityId")) != null
                            ? state.get("devices", action.getString("entityId")).get("name") : action.get("actionExecutor"))
                    .fluentPut("executeTime", String.valueOf(now));
            String executor = action.getString("actionExecutor"), entityId = action.getString("entityId");
            try {
                if ("dpIssue".equals(executor)) {
                    state.publishDps(entityId, typed(state, entityId, action.getJSONObject("executorProperty")));
                } else if ("ruleEnable".equals(executor) || "ruleDisable".equals(executor)) {
                    target(state, entityId).put("enabled", "ruleEnable".equals(executor));
                } else if ("ruleTrigger".equals(executor) && DEPTH.get() < 3) {
                    JSONObject other = target(state, entityId);
                    DEPTH.set(DEPTH.get() + 1);
                    try {
                        run(state, other);
                    } finally {
                        DEPTH.set(DEPTH.get() - 1);
                    }
                } else if ("appPushTrigger".equals(executor)) {
                    ServicesApis.notice(state, 1, scene.getString("id"), scene.getString("name"), scene.getString("name"));
                }
            } catch (CloudError e) {
                failed = e;
                detail.put("errorMsg", e.getMessage());
            }
            state.put("sceneLogDetails", eventId + "-" + i, detail);
        }
        state.put("sceneLogs", eventId, new JSONObject().fluentPut("eventId", eventId).fluentPut("ruleId", scene.getString("id"))
                .fluentPut("ruleName", scene.get("name")).fluentPut("homeId", scene.get("homeId"))
                .fluentPut("execResult", failed == null ? 1 : 2).fluentPut("execTime", now));
        if (failed != null) {
            throw failed;
        }
    }

    /** The scene a scene action names. */
    private static JSONObject target(CloudState state, String id) throws CloudError {
        JSONObject target = state.get("scenes", id);
        if (target == null) {
            throw new CloudError("SCENE_NOT_EXIST", "scene " + id + " does not exist");
        }
        return target;
    }

    /** The points as the device's schema types them (the app sends a bool point's choice as its text). */
    private static JSONObject typed(CloudState state, String devId, JSONObject dps) {
        JSONObject dev = state.get("devices", devId), out = new JSONObject(new java.util.LinkedHashMap<>(dps));
        for (Object o : JSON.parseArray(dev == null || dev.getString("schema") == null ? "[]" : dev.getString("schema"))) {
            JSONObject point = (JSONObject) o;
            Object value = out.get(point.getString("id"));
            String type = point.getJSONObject("property") != null ? point.getJSONObject("property").getString("type") : point.getString("schemaType");
            if (value instanceof String && "bool".equals(type)) {
                out.put(point.getString("id"), Boolean.parseBoolean((String) value));
            } else if (value instanceof String && "value".equals(type) && ((String) value).matches("-?\\d+")) {
                out.put(point.getString("id"), Integer.parseInt((String) value));
            }
        }
        return out;
    }

    private static final ThreadLocal<Integer> DEPTH = ThreadLocal.withInitial(() -> 0);

    /**
     * A device's report: each enabled automation of its home with a device condition on a reported
     * point that now holds runs (all its conditions must hold with match type 2, "and"), once until
     * a report on its points finds them no longer met, if it is then inside its effective period. Runs that
     * a run's own reports start stop three deep.
     */
    static void runAutomations(CloudState state, JSONObject report) {
        String devId = report.getString("devId");
        JSONObject dev = state.get("devices", devId);
        if (dev == null || DEPTH.get() >= 3) {
            return;
        }
        DEPTH.set(DEPTH.get() + 1);
        try {
            for (JSONObject scene : state.where("scenes", "homeId", dev.getLongValue("homeId"))) {
                JSONArray conditions = scene.getJSONArray("conditions");
                if (!scene.getBooleanValue("enabled") || conditions == null) {
                    continue;
                }
                boolean reported = false, triggered = false, all = true;
                for (int i = 0; i < conditions.size(); i++) {
                    JSONObject c = conditions.getJSONObject(i);
                    boolean holds = holds(state, c), point = devId.equals(c.getString("entityId"))
                            && report.getJSONObject("dps").containsKey(c.getString("entitySubIds"));
                    all &= holds;
                    reported |= point;
                    triggered |= holds && point;
                }
                if (!reported) {
                    continue;
                }
                // it runs when its conditions come to hold, not again at each report while they hold
                boolean met = triggered && (scene.getIntValue("matchType") != 2 || all);
                boolean newlyMet = met && state.get("automationsMet", scene.getString("id")) == null;
                if (met) {
                    state.put("automationsMet", scene.getString("id"), new JSONObject());
                } else {
                    state.remove("automationsMet", scene.getString("id"));
                }
                if (newlyMet && inPeriod(scene, clock.getAsLong())) {
                    try {
                        run(state, scene);
                    } catch (CloudError e) {
                        // noted in the run's log
                    }
                }
            }
        } finally {
            DEPTH.set(DEPTH.get() - 1);
        }
    }

    /**
     * Each enabled automation with a timer condition (entity type 6, expr [{timeZoneId, loops, time,
     * date}]) runs once in the minute of its time, on its repeat days (loops, Sunday first) or, with
     * none, on its date, inside its effective period; with match type 2 ("and") its other conditions must hold too.
     */
    static void runSchedules(CloudState state, long now) {
        List<JSONObject> scenes;
        synchronized (state) {
            scenes = new ArrayList<>(state.table("scenes").values());
        }
        String minute = String.valueOf(now / 60000);
        for (JSONObject scene : scenes) {
            JSONArray conditions = scene.getJSONArray("conditions");
            if (!scene.getBooleanValue("enabled") || conditions == null
                    || state.get("scheduleRuns", minute + scene.getString("id")) != null) {
                continue;
            }
            boolean due = false, all = true;
            for (int i = 0; i < conditions.size(); i++) {
                JSONObject c = conditions.getJSONObject(i);
                boolean timer = c.getIntValue("entityType") == 6, holds = timer ? due(c, now) : holds(state, c);
                due |= timer && holds;
                all &= holds;
            }
            if (due && (scene.getIntValue("matchType") != 2 || all) && inPeriod(scene, now)) {
                state.put("scheduleRuns", minute + scene.getString("id"), new JSONObject());
                try {
                    run(state, scene);
                } catch (CloudError e) {
                    // noted in the run's log
                }
            }
        }
    }

    /**
     * Whether an automation may run now: inside its effective period (preConditions, condType "timeCheck", expr
     * {timeInterval, start, end, loops, timeZoneId}): "allDay", "daytime" (06:00-18:00, the stand-in's sunrise and
     * sunset), "night" (18:00-06:00) or "custom" (start-end, "HH:mm", an end before the start running into the next
     * day), on its days (loops, Sunday first; a period running past midnight belongs to the day it starts). None: always.
     */
    static boolean inPeriod(JSONObject scene, long now) {
        JSONArray pre = scene.getJSONArray("preConditions");
        JSONObject expr = pre == null || pre.isEmpty() ? null : pre.getJSONObject(0).getJSONObject("expr");
        if (expr == null || !"timeCheck".equals(pre.getJSONObject(0).getString("condType"))) {
            return true;
        }
        String kind = String.valueOf(expr.getString("timeInterval")), loops = expr.getString("loops") == null ? "1111111" : expr.getString("loops");
        String start = "daytime".equals(kind) ? "06:00" : "night".equals(kind) ? "18:00" : "custom".equals(kind) ? expr.getString("start") : "00:00";
        String end = "daytime".equals(kind) ? "18:00" : "night".equals(kind) ? "06:00" : "custom".equals(kind) ? expr.getString("end") : "23:59";
        String zone = expr.getString("timeZoneId");
        java.time.ZonedDateTime at = java.time.Instant.ofEpochMilli(now)
                .atZone(zone == null || zone.isEmpty() ? java.time.ZoneId.systemDefault() : java.time.ZoneId.of(zone));
        String time = at.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"));
        boolean today = loops.charAt(at.getDayOfWeek().getValue() % 7) == '1';
        if (start.compareTo(end) <= 0) {
            return today && time.compareTo(start) >= 0 && time.compareTo(end) <= 0;
        }
        boolean yesterday = loops.charAt(at.minusDays(1).getDayOfWeek().getValue() % 7) == '1';
        return today && time.compareTo(start) >= 0 || yesterday && time.compareTo(end) <= 0;
    }

    private static boolean due(JSONObject condition, long now) {
        JSONArray expr = condition.getJSONArray("expr");
        JSONObject timer = expr == null || expr.isEmpty() ? null : expr.getJSONObject(0);
        if (timer == null || timer.getString("time") == null) {
            return false;
        }
        String zone = timer.getString("timeZoneId"), loops = String.valueOf(timer.getString("loops"));
        java.time.ZonedDateTime at = java.time.Instant.ofEpochMilli(now)
                .atZone(zone == null ? java.time.ZoneId.systemDefault() : java.time.ZoneId.of(zone));
        boolean day = loops.contains("1") ? loops.charAt(at.getDayOfWeek().getValue() % 7) == '1'
                : at.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd")).equals(timer.getString("date"));
        return day && at.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")).equals(timer.getString("time"));
    }

    /** A device condition (entity type 1, expr [["$dpN", operator, value]]) against the device's points. */
    private static boolean holds(CloudState state, JSONObject condition) {
        JSONObject dev = state.get("devices", condition.getString("entityId"));
        JSONArray expr = condition.getJSONArray("expr");
        if (condition.getIntValue("entityType") != 1 || dev == null || expr == null || expr.isEmpty()) {
            return false;
        }
        JSONArray rule = expr.getJSONArray(0);
        Object value = dev.getJSONObject("dps").get(rule.getString(0).replace("$dp", ""));
        Object expected = rule.get(2);
        if (value instanceof Number && expected instanceof Number) {
            int cmp = Double.compare(((Number) value).doubleValue(), ((Number) expected).doubleValue());
            switch (rule.getString(1)) {
                case ">": return cmp > 0;
                case "<": return cmp < 0;
                case ">=": return cmp >= 0;
                case "<=": return cmp <= 0;
                case "!=": return cmp != 0;
                default: return cmp == 0;
            }
        }
        boolean same = String.valueOf(value).equals(String.valueOf(expected));
        return "!=".equals(rule.getString(1)) != same;
    }

    /** Without an entry, each schema point whose current value is on/off is a switch function. */
    private static JSONArray switchFunctions(JSONObject dev) {
        JSONArray functions = new JSONArray();
        JSONObject dps = dev.getJSONObject("dps");
        for (Object o : JSON.parseArray(dev.getString("schema") == null ? "[]" : dev.getString("schema"))) {
            JSONObject point = (JSONObject) o;
            if (dps != null && dps.get(point.getString("id")) instanceof Boolean) {
                JSONObject dp = new JSONObject().fluentPut("dpId", point.getLongValue("id")).fluentPut("dpCode", point.get("code"))
                        .fluentPut("type", "bool").fluentPut("editable", true).fluentPut("valueSceheamData", new JSONObject())
                        .fluentPut("tasks", new JSONObject(true).fluentPut("true", "On").fluentPut("false", "Off"));
                functions.add(new JSONObject().fluentPut("functionName", point.get("name")).fluentPut("functionType", 0)
                        .fluentPut("dataPoints", new JSONArray().fluentAdd(dp)));
            }
        }
        return functions;
    }
}
