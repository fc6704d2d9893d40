package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the cloud API the splash screen calls at start: experience state, splash ads,
 * the default country code and the app's newest version. Answers from the state tables
 * "app" (records "experience", "countryCode", "version") and "splashAds" (empty: the cloud's own
 * campaign, whose picture it serves at /splash/).
 */
public class StartApis {

    public static void register() {
        CloudStandIn.register("tuya.m.app.experience.get", r -> {
            JSONObject experience = r.state.get("app", "experience");
            return experience != null ? experience : new JSONObject().fluentPut("experience", false).fluentPut("expire", false);
        });
        CloudStandIn.register("tuya.m.app.ad.list", r -> {
            if (!r.state.table("splashAds").isEmpty()) {
                return new JSONArray(new java.util.ArrayList<>(r.state.table("splashAds").values()));
            }
            // the cloud's own campaign: one picture for everyone, for a day, opening the FAQ page
            String base = System.getProperty(CloudStandIn.URL_PROPERTY).replace("/api", "");
            long now = System.currentTimeMillis();
            return new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "welcome").fluentPut("uri", base + "/splash/welcome.png")
                    .fluentPut("duration", 5).fluentPut("jumpLink", base + "/pages/faq").fluentPut("startTime", now - 3600000L)
                    .fluentPut("endTime", now + 86400000L).fluentPut("contentType", 1).fluentPut("uid", ""));
        });
        CloudStandIn.CONTEXTS.put("/splash", exchange -> {
            // the campaign's picture: a plain blue square
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(90, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(0x1E88E5));
            g.fillRect(0, 0, 90, 160);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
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
