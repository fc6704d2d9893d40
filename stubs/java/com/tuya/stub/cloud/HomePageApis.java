package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stands in for the cloud's home-list calls: saving the home's display order of devices and
 * groups ("homeDisplayOrder" on their records, the first of the list the highest; biz type 5 group,
 * 6 device).
 */
public final class HomePageApis {

    private HomePageApis() {
    }

    public static void register() {
        CloudStandIn.register("tuya.m.location.dev.sort", r -> {
            CoreApis.home(r);
            JSONArray bizs = JSON.parseArray(r.need("bizs"));
            for (int i = 0; i < bizs.size(); i++) {
                JSONObject biz = bizs.getJSONObject(i);
                String table = biz.getIntValue("bizType") == 5 ? "groups" : "devices";
                JSONObject item = r.state.get(table, biz.getString("bizId"));
                if (item == null) throw new CloudError("DEVICE_NOT_EXIST", biz.getString("bizId") + " is not in the home");
                item.put("homeDisplayOrder", bizs.size() - 1 - i);
            }
            return true;
        });
    }
}
