package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the cloud API (see CloudStandIn): one call as the app sent it.
 */
public class CloudRequest {

    public final String api;
    public final String version;
    public final JSONObject postData;
    /** The home the call is scoped to (0 when none). */
    public final long gid;
    public final JSONObject raw;
    public final CloudState state;

    CloudRequest(JSONObject raw, CloudState state) {
        this.raw = raw;
        this.api = raw.getString("a");
        this.version = raw.getString("v");
        JSONObject data = raw.getJSONObject("postData");
        this.postData = data == null ? new JSONObject() : data;
        this.gid = raw.getLongValue("gid");
        this.state = state;
    }

    /** A post data value that must be there; a missing one is an error answer. */
    public String need(String key) throws CloudError {
        String value = postData.getString(key);
        if (value == null || value.isEmpty()) {
            throw new CloudError("PARAM_ILLEGAL", "missing parameter " + key + " for " + api);
        }
        return value;
    }

    /** The home id: post data "gid"/"homeId"/"groupId", else the call's gid. */
    public long homeId() {
        for (String key : new String[]{"gid", "homeId", "groupId"}) {
            Long value = postData.getLong(key);
            if (value != null && value != 0) return value;
        }
        return gid;
    }
}
