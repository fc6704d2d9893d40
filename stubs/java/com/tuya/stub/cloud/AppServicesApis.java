package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the cloud's push keep-alive guide pages (table "keepAliveGuides": brand -> {url}; none given, the
 * cloud's own page of each brand)
 * and the Alexa app-to-app OAuth answer: "allow" issues a code (table "alexaAuthCodes": code ->
 * {uid, clientId, scope}) on the redirect URI, "deny" answers error=access_denied; and the app's
 * usage statistics uploads (each event of the batch kept in table "statEvents" and printed, a gzipped report
 * unpacked); and the language
 * debug buckets (table "languageBuckets": bucket -> {files: {file: {key: text}}}; when empty, the app's bucket
 * "app_debug"), whose strings file is served at /language/BUCKET.
 */
public final class AppServicesApis {

    private AppServicesApis() {
    }

    public static void register() {
        CloudStandIn.CONTEXTS.put("/language", AppServicesApis::languageFile);
        CloudStandIn.register("tuya.m.language.debug", r -> {
            String bucket = r.postData.getString("languageBucket");
            if (bucket == null) bucket = "";
            if (r.state.table("languageBuckets").isEmpty()) {
                // the app's bucket (its string "languageBucket"), unless a caller put its own: an English debug string
                r.state.put("languageBuckets", "app_debug", new JSONObject().fluentPut("files", new JSONObject()
                        .fluentPut("en", new JSONObject().fluentPut("terminate_account", "Delete account (debug)"))));
            }
            user(r);
            String base = System.getProperty(CloudStandIn.URL_PROPERTY, "http://127.0.0.1/api");
            String url = r.state.get("languageBuckets", bucket) == null ? ""
                    : base.substring(0, base.length() - "/api".length()) + "/language/" + bucket;
            return new JSONObject().fluentPut("fileUrl", url);
        });
        CloudStandIn.register("tuya.m.push.keepalive.guide.url", r -> {
            String brand = r.need("brand");
            JSONObject guide = r.state.get("keepAliveGuides", brand);
            if (guide != null) return guide.getString("url");
            if (!r.state.table("keepAliveGuides").isEmpty()) throw new CloudError("GUIDE_NOT_FOUND", "no guide for this brand");
            // none given: the cloud's own guide page for the brand, on this machine
            return System.getProperty(CloudStandIn.URL_PROPERTY).replace("/api", "/pages/keepalive/") + brand;
        });

        CloudStandIn.register("m.hades.app.real.time.log", r -> {
            com.alibaba.fastjson.JSONArray events = com.alibaba.fastjson.JSON.parseArray(r.need("data"));
            for (Object event : events) {
                r.state.put("statEvents", r.state.nextId(), (JSONObject) event);
                JSONObject attributes = ((JSONObject) event).getJSONObject("attributes");
                System.out.println("usage event: " + ((JSONObject) event).getString("type") + " " + ((JSONObject) event).getString("eventID")
                        + " " + (attributes != null && attributes.get("data") instanceof String ? unzipped(attributes.getString("data")) : attributes));
            }
            return true;
        });

        CloudStandIn.register("tuya.proxy.login.link.getOauth2ResponseUri", r -> {
            JSONObject me = user(r);
            String redirect = r.need("redirectUri");
            String state = r.need("state");
            String query;
            if (!"code".equals(r.need("responseType"))) {
                query = "error=unsupported_response_type";
            } else if ("allow".equals(r.postData.getString("authAction"))) {
                String code = java.util.UUID.randomUUID().toString().replace("-", "");
                r.state.put("alexaAuthCodes", code, new JSONObject().fluentPut("uid", me.getString("uid"))
                        .fluentPut("clientId", r.need("clientId")).fluentPut("scope", r.postData.getString("scope")));
                query = "code=" + code;
            } else {
                query = "error=access_denied";
            }
            String uri = redirect + (redirect.contains("?") ? "&" : "?") + query + "&state=" + state;
            return new JSONObject().fluentPut("responseUri", uri);
        });
    }

    private static JSONObject user(CloudRequest r) throws CloudError {
        if (r.state.user == null) throw new CloudError("USER_SESSION_INVALID", "not signed in");
        return r.state.user;
    }

    /** A report's gzipped data (Base64 in the JSON), as the cloud unpacks it; else the data as sent. */
    private static String unzipped(String data) {
        try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(
                new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(data)))) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | java.io.IOException e) {
            return data;
        }
    }

    static void languageFile(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String bucket = exchange.getRequestURI().getPath().substring("/language/".length());
        JSONObject record = CloudStandIn.state().get("languageBuckets", bucket);
        if (record == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = record.getJSONObject("files").toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
