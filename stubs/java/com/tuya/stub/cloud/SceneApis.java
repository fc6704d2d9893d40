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

    private SceneApis() {
    }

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
        return raw instanceof JSONObject ? (JSONObject) raw : JSON.parseObject(String.valueOf(raw));
    }

    public static void register() {
        CloudStandIn.register("tuya.m.scene.getSceneList", r -> {
            long homeId = r.postData.getLongValue("offset");
            return new JSONArray(new ArrayList<Object>(r.state.where("scenes", "homeId", homeId)));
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
                .fluentPut("coverColors", JSONArray.parseArray("[\"#FF6A00\",\"#1CA0F1\"]"))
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
}
