package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * Stand-in for the cloud's account-setting and file-storage calls: the MFA switch (kept on the
 * signed-in user) and signed uploads. A signed upload slot is a "/storage/KEY" URL of this server;
 * a PUT there stores the file's bytes (Base64) in table "storage" under KEY.
 */
public class UiCommonApis {

    public static void register() {
        CloudStandIn.register("tuya.m.user.mfa.setting", r -> {
            if (r.state.user == null) throw new CloudError("USER_SESSION_INVALID", "not signed in");
            r.state.user.put("mfaOn", r.postData.getIntValue("mfaOn"));
            return true;
        });
        CloudStandIn.register("tuya.m.storage.upload.sign", r -> {
            if (r.state.user == null) throw new CloudError("USER_SESSION_INVALID", "not signed in");
            String key = r.need("biz") + "/" + r.state.nextId() + "/" + r.need("uploadFileName");
            String base = System.getProperty(CloudStandIn.URL_PROPERTY, "http://127.0.0.1/api");
            String root = base.substring(0, base.lastIndexOf('/'));
            return new JSONObject()
                    .fluentPut("url", root + "/storage/" + key)
                    .fluentPut("headers", new JSONObject().fluentPut("Content-Type", "application/octet-stream"))
                    .fluentPut("endUri", root + "/storage/" + key)
                    .fluentPut("cloudKey", key);
        });
        CloudStandIn.CONTEXTS.put("/storage", UiCommonApis::storage);
        // device warnings: table "warns", one current warning per device id
        CloudStandIn.register("tuya.m.device.warn.list", r -> {
            if (r.state.user == null) throw new CloudError("USER_SESSION_INVALID", "not signed in");
            return new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<Object>(r.state.where("warns", "homeId", r.homeId())));
        });
        CloudStandIn.register("tuya.m.device.warn.clear", r -> {
            if (r.state.user == null) throw new CloudError("USER_SESSION_INVALID", "not signed in");
            JSONObject warn = r.state.get("warns", r.need("devId"));
            if (warn == null || !warn.getString("id").equals(r.need("warnId"))) return false;
            r.state.remove("warns", r.need("devId"));
            return true;
        });
    }

    /** Channel protocol of a device warning pushed to the app. */
    public static final int WARN_PROTOCOL = 501;

    /** A device raises a warning: it becomes the device's current warning and is pushed on the channel. */
    public static JSONObject raiseWarning(long homeId, String devId, String warnLevel) {
        CloudState state = CloudStandIn.state();
        JSONObject warn = new JSONObject()
                .fluentPut("id", String.valueOf(state.nextId()))
                .fluentPut("devId", devId)
                .fluentPut("homeId", homeId)
                .fluentPut("warnLevel", warnLevel)
                .fluentPut("latestWarnTime", String.valueOf(System.currentTimeMillis()));
        state.put("warns", devId, warn);
        state.channel.publish(devId, WARN_PROTOCOL, new JSONObject()
                .fluentPut("devId", devId)
                .fluentPut("lastProdWarnId", warn.getString("id"))
                .fluentPut("latestWarnTime", warn.getString("latestWarnTime"))
                .fluentPut("warnLevel", warnLevel));
        return warn;
    }

    /** PUT /storage/KEY keeps the body; anything else is 405. */
    static void storage(HttpExchange exchange) throws IOException {
        int status = 405;
        if ("PUT".equals(exchange.getRequestMethod())) {
            String key = exchange.getRequestURI().getPath().substring("/storage/".length());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    body.write(chunk, 0, n);
                }
            }
            CloudStandIn.state().put("storage", key, new JSONObject()
                    .fluentPut("key", key)
                    .fluentPut("data", Base64.getEncoder().encodeToString(body.toByteArray())));
            status = 200;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
