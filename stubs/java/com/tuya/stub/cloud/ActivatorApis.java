package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/**
 * Stand-in for the cloud's pairing API. The app asks for a token for a home
 * (tuya.m.device.token.create -> {token, secret}); a device that got region + token + secret over
 * EZ/AP activates itself with it (tuya.device.active, the device-side call: it joins the token's
 * home as a new device record carrying the token); the app polls the devices activated with the
 * token (tuya.m.device.list.token -> {successDevices, errorDevices}). Tokens expire after ten
 * minutes ("EXPIRE"); a home that already has a device with the same uuid gives an error entry.
 */
public class ActivatorApis {
    static final long TOKEN_LIFE_MS = 10 * 60 * 1000L;
    private static final Random RANDOM = new Random();

    public static void register() {
        CloudStandIn.register("tuya.m.device.token.create", r -> {
            long homeId = r.homeId();
            if (homeId == 0 || r.state.get("homes", homeId) == null) {
                throw new CloudError("PARAM_ILLEGAL", "no home for the token");
            }
            JSONObject token = new JSONObject();
            token.put("token", random(8));
            token.put("secret", random(4));
            token.put("homeId", homeId);
            token.put("expireTime", System.currentTimeMillis() + TOKEN_LIFE_MS);
            r.state.put("activatorTokens", token.getString("token"), token);
            JSONObject answer = new JSONObject();
            answer.put("token", token.getString("token"));
            answer.put("secret", token.getString("secret"));
            return answer;
        });
        CloudStandIn.register("tuya.device.active", r -> {
            String full = r.need("token");
            JSONObject token = live(r.state, full.length() >= 10 ? full.substring(2, 10) : full);
            if (full.length() < 14 || !full.substring(10).equals(token.getString("secret"))) {
                throw new CloudError("TOKEN_INVALID", "token secret does not match");
            }
            String uuid = r.need("uuid");
            long homeId = token.getLongValue("homeId");
            synchronized (r.state) {
                for (JSONObject dev : r.state.where("devices", "uuid", uuid)) {
                    if (dev.getLongValue("homeId") != homeId) {
                        JSONObject error = new JSONObject();
                        error.put("id", uuid);
                        error.put("uuid", uuid);
                        error.put("name", r.postData.getString("name"));
                        error.put("errorCode", "DEVICE_ALREADY_BIND");
                        error.put("errorMsg", "device is bound to another home");
                        error.put("token", token.getString("token"));
                        r.state.put("activatorErrors", uuid + "/" + token.getString("token"), error);
                        throw new CloudError("DEVICE_ALREADY_BIND", "device is bound to another home");
                    }
                    r.state.remove("devices", dev.getString("devId"));
                }
                String devId = "dev" + r.state.nextId();
                JSONObject dev = r.state.addDevice(homeId, devId,
                        r.postData.getString("name") == null ? "New device" : r.postData.getString("name"),
                        r.postData.getString("productId"), r.postData.getJSONObject("dps"));
                dev.put("uuid", uuid);
                dev.put("localKey", random(16));
                dev.put("activeToken", token.getString("token"));
                JSONObject answer = new JSONObject();
                answer.put("devId", devId);
                answer.put("localKey", dev.getString("localKey"));
                return answer;
            }
        });
        CloudStandIn.register("tuya.m.device.list.token", r -> {
            JSONObject token = live(r.state, r.need("token"));
            JSONArray success = new JSONArray();
            for (JSONObject dev : r.state.where("devices", "activeToken", token.getString("token"))) {
                JSONObject gw = new JSONObject();
                gw.put("gwId", dev.getString("devId"));
                gw.put("name", dev.getString("name"));
                gw.put("productId", dev.getString("productId"));
                gw.put("uuid", dev.getString("uuid"));
                gw.put("localKey", dev.getString("localKey"));
                gw.put("homeId", dev.getLongValue("homeId"));
                gw.put("isOnline", dev.getBooleanValue("isOnline"));
                gw.put("dps", dev.getJSONObject("dps"));
                success.add(gw);
            }
            JSONArray errors = new JSONArray();
            errors.addAll(r.state.where("activatorErrors", "token", token.getString("token")));
            JSONObject answer = new JSONObject();
            answer.put("successDevices", success);
            answer.put("errorDevices", errors);
            return answer;
        });
    }

    private static JSONObject live(CloudState state, String token) throws CloudError {
        JSONObject record = state.get("activatorTokens", token);
        if (record == null || record.getLongValue("expireTime") < System.currentTimeMillis()) {
            throw new CloudError("EXPIRE", "token expired");
        }
        return record;
    }

    private static String random(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
