package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the cloud API the splash screen calls at start: experience state, splash ads,
 * the default country code and the app's newest version. Answers from the state tables
 * "app" (records "experience", "countryCode", "version") and "splashAds".
 */
public class StartApis {

    public static void register() {
        CloudStandIn.register("tuya.m.app.experience.get", r -> {
            JSONObject experience = r.state.get("app", "experience");
            return experience != null ? experience : new JSONObject().fluentPut("experience", false).fluentPut("expire", false);
        });
        CloudStandIn.register("tuya.m.app.ad.list", r -> new JSONArray(new java.util.ArrayList<>(r.state.table("splashAds").values())));
        CloudStandIn.register("tuya.m.user.mobile.sendcode.whitelist", r -> {
            JSONObject code = r.state.get("app", "countryCode");
            return code == null ? "" : code.getString("code");
        });
        CloudStandIn.register("tuya.m.app.version.check", r -> {
            JSONObject version = r.state.get("app", "version");
            return version != null ? version : new JSONObject();
        });
    }
}
