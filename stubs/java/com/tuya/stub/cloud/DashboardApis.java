/*
 * Weather comes from the stored weather-city records, not from a weather service. Readings are
 * rebuilt from each device's schema and points on every list call, and only their order is kept
 * between calls.
 */
package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the cloud's home dashboard calls: the weather at a place (that of the nearest weather city,
 * SceneApis.nearestCity, within a degree: its "condition" and "iconUrl"), a home's device readings (table "dashboards":
 * id, gid, name, value, unit, order; one for each sensor point of the home's devices, "key" devId/dpId, its value the
 * device's) in their saved order, and saving that order.
 */
public final class DashboardApis {

    private DashboardApis() {
    }

    public static void register() {
        CloudStandIn.register("tuya.m.home.weather.get", r -> {
            double lat = Double.parseDouble(r.need("lat")), lon = Double.parseDouble(r.need("lon"));
            JSONObject best = SceneApis.nearestCity(r.state, lat, lon);
            if (best == null || Math.pow(best.getDoubleValue("lat") - lat, 2) + Math.pow(best.getDoubleValue("lon") - lon, 2) > 1) {
                throw new CloudError("WEATHER_NOT_EXIST", "no weather for this place");
            }
            return new JSONObject().fluentPut("condition", best.get("condition")).fluentPut("iconUrl", best.get("iconUrl"))
                    .fluentPut("city", best.get("city"));
        });
        CloudStandIn.register("tuya.m.home.dashboard.list", r -> {
            CoreApis.home(r);
            // each sensor point (a read-only value) of the home's devices is a reading, kept with its order
            for (JSONObject dev : r.state.where("devices", "homeId", r.homeId())) {
                for (Object o : JSON.parseArray(dev.getString("schema") == null ? "[]" : dev.getString("schema"))) {
                    JSONObject point = (JSONObject) o, property = point.getJSONObject("property");
                    if (!"ro".equals(point.getString("mode")) || property == null || !"value".equals(property.getString("type"))) continue;
                    String key = dev.getString("devId") + "/" + point.getString("id");
                    List<JSONObject> kept = r.state.where("dashboards", "key", key);
                    JSONObject reading = kept.isEmpty() ? null : kept.get(0);
                    if (reading == null) {
                        long id = r.state.nextId();
                        reading = r.state.put("dashboards", id, new JSONObject().fluentPut("id", id).fluentPut("gid", r.homeId())
                                .fluentPut("key", key).fluentPut("order", r.state.where("dashboards", "gid", r.homeId()).size()));
                    }
                    Object value = dev.getJSONObject("dps") == null ? null : dev.getJSONObject("dps").get(point.getString("id"));
                    reading.put("name", dev.getString("name") + " " + point.getString("name"));
                    reading.put("value", value == null ? "--" : new BigDecimal(String.valueOf(value)).movePointLeft(property.getIntValue("scale")).toPlainString());
                    reading.put("unit", property.getString("unit"));
                }
            }
            List<JSONObject> list = new ArrayList<>(r.state.where("dashboards", "gid", r.homeId()));
            list.sort((a, b) -> Integer.compare(a.getIntValue("order"), b.getIntValue("order")));
            return new JSONArray(new ArrayList<Object>(list));
        });
        CloudStandIn.register("tuya.m.home.dashboard.unit.get", r -> new JSONObject().fluentPut("city", r.postData.getString("city")));
        CloudStandIn.register("tuya.m.home.dashboard.sort", r -> {
            JSONArray ids = r.postData.getJSONArray("ids");
            if (ids == null) throw new CloudError("PARAM_ILLEGAL", "missing parameter ids");
            for (int i = 0; i < ids.size(); i++) {
                JSONObject entry = r.state.get("dashboards", ids.getLong(i));
                if (entry == null) throw new CloudError("DASHBOARD_NOT_EXIST", "no reading " + ids.get(i));
                entry.put("order", i);
            }
            return true;
        });
    }
}
