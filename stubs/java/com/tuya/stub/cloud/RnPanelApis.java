package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONObject;

/**
 * Stands in for the cloud's panel file and panel i18n calls. Panel files are kept in table
 * "panelFiles" under id "{uiId}_{uiVersion}" as {"files": {name: content}}; a product's i18n
 * strings in table "panelI18n" under the product id as {"langs": {lang: {key: text}}}.
 * A device's offline reminder: supported when its device record has "offlineReminder": true; its
 * switch is kept in table "quickFunctions" under the device id; the reminder text in table
 * "clientConf" under "offlineSwitchRemind". A product's icon choices in table "productImages" under
 * the product id as {"groups": [{"tag", "urlList"}]}. A home's security mode (SecuritySdk's armed
 * API) is kept on the home record as "securityMode". Panel media files are read back with
 * GET /media/KEY from table "storage" (the bytes a signed upload PUT, Base64), sent chunked.
 * A device's own picture: device record "iconUrl" with "customIcon" true (the product's "icon"
 * again after a reset); a group's picture: group record "iconUrl".
 */
public final class RnPanelApis {

    private RnPanelApis() {
    }

    public static void register() {
        CloudStandIn.CONTEXTS.put("/media", RnPanelApis::media);
        CloudStandIn.register("tuya.m.panel.file.get", r -> {
            String id = r.need("uiId") + "_" + r.need("uiVersion");
            JSONObject panel = r.state.get("panelFiles", id);
            if (panel == null) {
                throw new CloudError("PANEL_NOT_EXIST", "panel " + id + " not exist");
            }
            return panel.getJSONObject("files");
        });
        CloudStandIn.register("tuya.m.i18n.get", r -> {
            JSONObject i18n = r.state.get("panelI18n", r.need("productId"));
            return i18n == null ? new JSONObject() : i18n.getJSONObject("langs");
        });
        CloudStandIn.register("tuya.industry.security.home.mode.switch", r -> {
            home(r).put("securityMode", r.need("mode"));
            return r.need("mode");
        });
        CloudStandIn.register("tuya.industry.security.home.mode.get", r -> {
            JSONObject out = new JSONObject();
            out.put("mode", home(r).getString("securityMode"));
            return out;
        });
        CloudStandIn.register("tuya.m.product.default.image.list", r -> {
            JSONObject images = r.state.get("productImages", r.need("productId"));
            return images == null ? new com.alibaba.fastjson.JSONArray() : images.getJSONArray("groups");
        });
        CloudStandIn.register("tuya.m.linkage.dynamic.configuration", r -> {
            JSONObject out = new JSONObject();
            out.put("offlineReminder", device(r, r.need("entityId")).getBooleanValue("offlineReminder"));
            return out;
        });
        CloudStandIn.register("tuya.m.client.conf.get", r -> {
            JSONObject text = r.state.get("clientConf", "offlineSwitchRemind");
            JSONObject out = new JSONObject();
            out.put("offlineSwitchRemind", text == null ? "" : text.getString("text"));
            return out;
        });
        CloudStandIn.register("tuya.m.linkage.quick.function.list", r -> {
            JSONObject function = quickFunction(r, r.need("devId"));
            com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
            list.add(function);
            return list;
        });
        CloudStandIn.register("tuya.m.linkage.quick.function.switch", r -> {
            quickFunction(r, r.need("devId")).put("enabled", Boolean.parseBoolean(r.need("enable")));
            return true;
        });
        CloudStandIn.register("tuya.m.linkage.quick.function.count", r ->
                quickFunction(r, r.need("devId")).getBooleanValue("enabled") ? 1 : 0);
        CloudStandIn.register("tuya.m.device.icon.default", r ->
                new JSONObject().fluentPut("defaultIcon", !device(r, r.need("devId")).getBooleanValue("customIcon")));
        CloudStandIn.register("tuya.m.device.icon.new", r -> {
            JSONObject dev = device(r, r.need("devId"));
            JSONObject product = r.state.get("products", dev.getString("productId"));
            dev.put("iconUrl", product == null ? null : product.getString("icon"));
            dev.put("customIcon", false);
            return new JSONObject().fluentPut("newIcon", dev.getString("iconUrl"));
        });
        CloudStandIn.register("tuya.m.device.icon.update", r -> {
            JSONObject dev = device(r, r.need("devId"));
            dev.put("iconUrl", mediaUrl(r, r.need("iconKey")));
            dev.put("customIcon", true);
            return dev.getString("iconUrl");
        });
        CloudStandIn.register("tuya.m.group.icon.update", r -> {
            JSONObject group = r.state.get("groups", Long.valueOf(r.need("groupId")));
            if (group == null) {
                throw new CloudError("GROUP_NOT_EXIST", "group " + r.need("groupId") + " not exist");
            }
            group.put("iconUrl", mediaUrl(r, r.need("iconKey")));
            return group.getString("iconUrl");
        });
    }

    /** GET /media/KEY: the stored file's bytes, or 404. */
    static void media(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        JSONObject file = CloudStandIn.state().get("storage", exchange.getRequestURI().getPath().substring("/media/".length()));
        if (file == null || !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] data = java.util.Base64.getDecoder().decode(file.getString("data"));
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(data);
        }
        exchange.close();
    }

    /** The GET /media address of a stored upload (404 until its bytes were PUT). */
    private static String mediaUrl(CloudRequest r, String key) throws CloudError {
        if (r.state.get("storage", key) == null) {
            throw new CloudError("FILE_NOT_EXIST", "no uploaded file " + key);
        }
        String base = System.getProperty(CloudStandIn.URL_PROPERTY, "http://127.0.0.1/api");
        return base.substring(0, base.lastIndexOf('/')) + "/media/" + key;
    }

    private static JSONObject home(CloudRequest r) throws CloudError {
        JSONObject home = r.state.get("homes", r.homeId());
        if (home == null) {
            throw new CloudError("HOME_NOT_EXIST", "home " + r.homeId() + " not exist");
        }
        return home;
    }

    private static JSONObject device(CloudRequest r, String devId) throws CloudError {
        JSONObject dev = r.state.get("devices", devId);
        if (dev == null) {
            throw new CloudError("DEVICE_NOT_EXIST", "device " + devId + " not exist");
        }
        return dev;
    }

    private static JSONObject quickFunction(CloudRequest r, String devId) throws CloudError {
        device(r, devId);
        JSONObject function = r.state.get("quickFunctions", devId);
        if (function == null) {
            function = new JSONObject();
            function.put("functionType", 2);
            function.put("enabled", false);
            r.state.put("quickFunctions", devId, function);
        }
        return function;
    }
}
