package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONObject;

/**
 * Stands in for the cloud's personal-centre notices: table "notices" (id, title, content,
 * buttonText, type, confirmed). The newest unconfirmed one is handed out; confirming marks it. The
 * "me" tab's red dot asks whether any message (table "messages") is still unread.
 */
public final class PersonalCenterApis {

    private PersonalCenterApis() {
    }

    public static void register() {
        CloudStandIn.register("tuya.m.user.msg.new",
                r -> r.state.table("messages").values().stream().anyMatch(m -> m.getBooleanValue("hasNotRead")));
        CloudStandIn.register("tuya.m.notice.new.get", r -> {
            JSONObject newest = null;
            for (JSONObject notice : r.state.table("notices").values()) {
                if (!notice.getBooleanValue("confirmed") && (newest == null || notice.getLongValue("id") > newest.getLongValue("id"))) {
                    newest = notice;
                }
            }
            return newest;
        });
        CloudStandIn.register("tuya.m.notice.user.confirm", r -> {
            JSONObject notice = r.state.get("notices", r.need("noticeId"));
            if (notice == null) throw new CloudError("NOTICE_NOT_EXIST", "no notice " + r.postData.get("noticeId"));
            notice.put("confirmed", true);
            return true;
        });
    }
}
