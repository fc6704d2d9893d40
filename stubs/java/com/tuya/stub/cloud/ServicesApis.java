/*
 * Registers the feedback, message, push, do-not-disturb and account-linking handlers on one shared
 * state; most of them begin with user(r), so they fail with USER_SESSION_INVALID when no one is
 * signed in. notice is package-visible so that other handlers, such as the security report, can
 * add unread messages. messageList then filters those by type and, optionally, source, sorts them
 * newest first and pages them, keeping only each source's newest alarm on the main alarm list.
 * Every call to amazonAuthorizeUrl, from obtainAmazonUrl or from third.party.info when no
 * integrations are stored, adds a new accepted code to "amazonCodes". bindingAlexaAccount accepts
 * any stored code and does not remove it, so one code can bind again.
 */
package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cloud's feedback, message centre, push settings, do-not-disturb and
 * Alexa-linking calls. Push settings and do-not-disturb switch live on the signed-in user; periods
 * in table "dnd"; messages in "messages" (id, msgSrcId, msgType 1 alarm / 2 family / 3 notice,
 * time, hasNotRead, msgContent, actionURL).
 * Feedback messages live in table "feedback" (id, hdId, hdType, content, contact, ctime, type 0 =
 * the user's); feedback types in "feedbackTypes" (type, list of {title, hdId, hdType}).
 * The Alexa link is kept on the signed-in user ("alexaSkill"); an Amazon code is accepted when the
 * table "amazonCodes" holds it (the stand-in for Amazon's token exchange); Amazon's sign-in, which the authorize
 * URL and the cloud's Alexa page lead to, gives one (amazonAuthorizeUrl).
 */
public final class ServicesApis {

    private ServicesApis() {
    }

    public static void register() {
        CloudStandIn.register("s.m.feedback.dialog.add", r -> addFeedback(r, r.postData.getString("hdId"), r.postData.getIntValue("hdType")));
        CloudStandIn.register("tuya.council.feedback.add", r -> {
            JSONObject input = r.postData.getJSONObject("jsonInput");
            if (input == null) throw new CloudError("PARAM_ILLEGAL", "jsonInput missing");
            r.postData.put("content", input.getString("content"));
            r.postData.put("contact", input.getString("contact"));
            return String.valueOf(addFeedback(r, input.getString("hdId"), input.getIntValue("hdType")).getLongValue("id"));
        });
        CloudStandIn.register("s.m.feedback.dialog.list", r -> {
            String hdId = r.postData.getString("hdId");
            int hdType = r.postData.getIntValue("hdType");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : r.state.table("feedback").values()) {
                if (hdId == null || hdId.equals(m.getString("hdId")) && hdType == m.getIntValue("hdType")) list.add(m);
            }
            list.sort((a, b) -> Long.compare(a.getLongValue("ctime"), b.getLongValue("ctime")));
            return new JSONObject().fluentPut("totalCount", list.size()).fluentPut("list", list);
        });
        CloudStandIn.register("s.m.feedback.typelist", r -> {
            JSONArray types = new JSONArray(new ArrayList<>(r.state.table("feedbackTypes").values()));
            if (types.isEmpty()) {
                // the cloud's own list: one entry a device of the user's homes (hdType 2), then the app (hdType 1)
                JSONArray devices = new JSONArray();
                for (JSONObject d : r.state.table("devices").values()) {
                    devices.add(new JSONObject().fluentPut("title", d.getString("name")).fluentPut("hdId", d.getString("devId")).fluentPut("hdType", 2));
                }
                if (!devices.isEmpty()) types.add(new JSONObject().fluentPut("type", "Device").fluentPut("list", devices));
                types.add(new JSONObject().fluentPut("type", "Other").fluentPut("list", new JSONArray()
                        .fluentAdd(new JSONObject().fluentPut("title", "App").fluentPut("hdId", "app").fluentPut("hdType", 1))));
            }
            return types;
        });
        CloudStandIn.register("s.m.feedback.talklist", r -> {
            JSONArray talks = new JSONArray();
            for (JSONObject m : r.state.table("feedback").values()) {
                talks.add(new JSONObject().fluentPut("hdId", m.getString("hdId")).fluentPut("hdType", m.getIntValue("hdType"))
                        .fluentPut("title", m.getString("hdId")).fluentPut("content", m.getString("content"))
                        .fluentPut("dateTime", String.valueOf(m.getLongValue("ctime"))));
            }
            return talks;
        });
        CloudStandIn.register("tuya.council.feedback.unread.count", r -> false);

        CloudStandIn.register("tuya.m.msg.list", r -> messageList(r, null));
        CloudStandIn.register("tuya.m.msg.src.list", r -> messageList(r, r.need("msgSrcId")));
        CloudStandIn.register("tuya.m.msg.new", r -> {
            user(r);
            JSONObject answer = new JSONObject().fluentPut("alarm", false).fluentPut("family", false).fluentPut("notification", false);
            String[] keys = {null, "alarm", "family", "notification"};
            for (JSONObject m : r.state.table("messages").values()) {
                int type = m.getIntValue("msgType");
                if (m.getBooleanValue("hasNotRead") && type >= 1 && type <= 3) answer.put(keys[type], true);
            }
            return answer;
        });
        CloudStandIn.register("tuya.m.msg.remove", r -> {
            user(r);
            // the ids name the messages; msgType is the list's display type (5 for alarms), not a filter
            List<String> ids = split(r.postData.getString("ids"));
            List<String> srcIds = split(r.postData.getString("msgSrcIds"));
            for (JSONObject m : new ArrayList<>(r.state.table("messages").values())) {
                if (ids.contains(m.getString("id")) || srcIds.contains(m.getString("msgSrcId")) && m.getIntValue("msgType") == 1) {
                    r.state.remove("messages", m.getString("id"));
                }
            }
            return true;
        });
        CloudStandIn.register("tuya.m.msg.read.batch", r -> markRead(r, split(r.postData.getString("ids"))));
        CloudStandIn.register("tuya.m.msg.read.all", r -> markRead(r, null));
        CloudStandIn.register("tuya.m.device.family.get", r -> {
            JSONObject device = r.state.get("devices", r.need("devId"));
            if (device == null) throw new CloudError("DEVICE_NOT_EXIST", "device does not exist");
            JSONObject home = r.state.get("homes", device.getLongValue("homeId"));
            if (home == null) throw new CloudError("HOME_NOT_EXIST", "home does not exist");
            return new JSONObject().fluentPut("id", home.getLongValue("homeId")).fluentPut("name", home.getString("name")).fluentPut("sharing", false);
        });

        CloudStandIn.register("tuya.m.push.dnd.status.get", r -> user(r).getBooleanValue("dndOpen"));
        CloudStandIn.register("tuya.m.push.dnd.status.set", r -> {
            user(r).put("dndOpen", r.postData.getBooleanValue("open"));
            return true;
        });
        CloudStandIn.register("tuya.m.push.dnd.list", r -> {
            String uid = user(r).getString("uid");
            JSONArray list = new JSONArray();
            for (JSONObject d : r.state.where("dnd", "uid", uid)) list.add(d);
            return list;
        });
        CloudStandIn.register("tuya.m.push.dnd.device.list", r -> {
            user(r);
            return new JSONArray(new ArrayList<>(r.state.table("devices").values()));
        });
        CloudStandIn.register("tuya.m.push.dnd.add", r -> {
            long id = r.state.nextId();
            r.state.put("dnd", id, dnd(r, new JSONObject().fluentPut("id", id).fluentPut("uid", user(r).getString("uid"))));
            return id;
        });
        CloudStandIn.register("tuya.m.push.dnd.update", r -> {
            JSONObject d = r.state.get("dnd", r.need("id"));
            if (d == null || !d.getString("uid").equals(user(r).getString("uid"))) throw new CloudError("DND_NOT_EXIST", "no such do-not-disturb period");
            dnd(r, d);
            return true;
        });
        CloudStandIn.register("tuya.m.push.dnd.remove", r -> {
            user(r);
            return r.state.remove("dnd", r.need("id")) != null;
        });

        CloudStandIn.register("tuya.m.push.token.register", r -> {
            user(r).put("pushToken", r.need("deviceToken"));
            user(r).put("pushProvider", r.need("provider"));
            return true;
        });
        CloudStandIn.register("tuya.m.push.status.get", r -> new JSONObject()
                .fluentPut("isPushEnable", user(r).containsKey("pushEnable") ? user(r).getString("pushEnable") : "1"));
        CloudStandIn.register("tuya.m.push.status.set", r -> {
            user(r).put("pushEnable", String.valueOf(r.postData.getIntValue("isPushEnable")));
            return true;
        });
        CloudStandIn.register("tuya.m.push.type.status.get", r -> !user(r).getBooleanValue("pushClosed" + r.postData.getIntValue("type")));
        CloudStandIn.register("tuya.m.push.type.status.set", r -> {
            user(r).put("pushClosed" + r.postData.getIntValue("type"), r.postData.getBooleanValue("isClose"));
            return true;
        });
        CloudStandIn.register("tuya.m.push.marketing.closed", r -> user(r).getBooleanValue("pushClosed" + r.postData.getIntValue("type")));

        CloudStandIn.register("tuya.proxy.amazon.getAccountInfo", r -> {
            JSONObject user = user(r);
            String skill = user.getString("alexaSkill");
            // appAccountLink: the app's skill links accounts from the app (for every user)
            JSONObject info = new JSONObject().fluentPut("binding", skill != null).fluentPut("appAccountLink", true);
            if (skill != null) info.put("amazonAccountLinkDTO", new JSONObject().fluentPut("skillName", skill));
            return info;
        });
        CloudStandIn.register("tuya.proxy.amazon.obtainAmazonUrl", r -> {
            return new JSONObject().fluentPut("url", amazonAuthorizeUrl(r));
        });
        CloudStandIn.register("tuya.proxy.amazon.bindingAlexaAccount", r -> {
            JSONObject user = user(r);
            JSONObject code = r.state.get("amazonCodes", r.need("amazonCode"));
            if (code == null) throw new CloudError("AMAZON_CODE_INVALID", "amazon code is invalid");
            user.put("alexaSkill", code.getString("skillName"));
            return new JSONObject().fluentPut("skillName", code.getString("skillName"));
        });
        CloudStandIn.register("tuya.m.app.skill.tip", r -> new JSONObject().fluentPut("type", "Alexa")
                .fluentPut("support", user(r).getString("alexaSkill") == null));
        CloudStandIn.register("tuya.m.app.third.party.info", r -> {
            if (!r.state.table("thirdIntegrations").isEmpty()) {
                return new JSONArray(new ArrayList<>(r.state.table("thirdIntegrations").values()));
            }
            // the cloud's own Alexa page, on this machine, for devices with attribute bit 0; it leads to Amazon's sign-in
            amazonAuthorizeUrl(r);
            String page = System.getProperty(CloudStandIn.URL_PROPERTY).replace("/api", "/pages/alexa");
            return new JSONArray().fluentAdd(new JSONObject().fluentPut("attributeKey", "ECHO_SUPPORT").fluentPut("attributeSign", 0).fluentPut("url", page)
                    .fluentPut("isNeedDeal", true).fluentPut("remark", "Alexa"));
        });
    }

    /**
     * Amazon's sign-in page for the app's skill; the stand-in for Amazon gives its code at once, as the user signing in
     * there would get it on the redirect (printed, as the codes the cloud sends).
     */
    private static String amazonAuthorizeUrl(CloudRequest r) throws CloudError {
        JSONObject user = user(r);
        long state = r.state.nextId();
        String code = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        r.state.put("amazonCodes", code, new JSONObject().fluentPut("skillName", "Smart Life"));
        System.out.println("Amazon code for " + user.getString("username") + ": " + code + " (state " + state + ")");
        AccountApis.lastCode = code;
        return "https://www.amazon.com/ap/oa?client_id=standin&response_type=code&state=" + state + "&redirect_uri=https://eu.iot.example/triple/alexa";
    }

    /** The cloud's notice of what happened (a home made): an unread message of that category. */
    static void notice(CloudState state, int msgType, String srcId, String title, String content) {
        long id = state.nextId();
        state.put("messages", id, new JSONObject().fluentPut("id", String.valueOf(id)).fluentPut("msgSrcId", srcId)
                .fluentPut("msgType", msgType).fluentPut("time", System.currentTimeMillis() / 1000).fluentPut("hasNotRead", true)
                .fluentPut("msgTypeContent", title).fluentPut("msgContent", content));
    }

    /** Messages of the category in msgType (and of one source), newest first, offset/limit paged; alarms one a source. */
    private static JSONObject messageList(CloudRequest r, String msgSrcId) throws CloudError {
        user(r);
        int msgType = r.postData.getIntValue("msgType");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : r.state.table("messages").values()) {
            if (m.getIntValue("msgType") == msgType && (msgSrcId == null || msgSrcId.equals(m.getString("msgSrcId")))) list.add(m);
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        if (msgType == 1 && msgSrcId == null) {
            // the alarm list: one row a source, its newest alarm (a source's page lists them all)
            java.util.Set<String> sources = new java.util.HashSet<>();
            list.removeIf(m -> !sources.add(m.getString("msgSrcId")));
        }
        int offset = Math.min(r.postData.getIntValue("offset"), list.size());
        int limit = r.postData.containsKey("limit") ? r.postData.getIntValue("limit") : list.size();
        return new JSONObject().fluentPut("totalCount", list.size()).fluentPut("datas", list.subList(offset, Math.min(list.size(), offset + limit)));
    }

    /** Marks the messages with these ids (all of the category when ids is null) read. */
    private static boolean markRead(CloudRequest r, List<String> ids) throws CloudError {
        user(r);
        int msgType = r.postData.getIntValue("msgType");
        for (JSONObject m : r.state.table("messages").values()) {
            if (m.getIntValue("msgType") == msgType && (ids == null || ids.contains(m.getString("id")))) m.put("hasNotRead", false);
        }
        return true;
    }

    /** Fills a do-not-disturb period from the request; devIds "" or absent means every device. */
    private static JSONObject dnd(CloudRequest r, JSONObject d) throws CloudError {
        String devIds = r.postData.getString("devIds");
        d.put("loops", r.need("loops"));
        d.put("startTime", r.need("startTime"));
        d.put("endTime", r.need("endTime"));
        d.put("devIds", devIds);
        d.put("allDevIds", devIds == null || devIds.isEmpty());
        return d;
    }

    private static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) list.add(id.trim());
            }
        }
        return list;
    }

    private static JSONObject user(CloudRequest r) throws CloudError {
        if (r.state.user == null) throw new CloudError("USER_SESSION_INVALID", "not signed in");
        return r.state.user;
    }

    private static JSONObject addFeedback(CloudRequest r, String hdId, int hdType) throws CloudError {
        user(r);
        String content = r.need("content");
        long id = r.state.nextId();
        JSONObject m = new JSONObject().fluentPut("id", id).fluentPut("hdId", hdId).fluentPut("hdType", hdType)
                .fluentPut("content", content).fluentPut("contact", r.postData.getString("contact"))
                .fluentPut("ctime", System.currentTimeMillis() / 1000).fluentPut("type", 0);
        return r.state.put("feedback", id, m);
    }
}
