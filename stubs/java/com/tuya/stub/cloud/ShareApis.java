package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the cloud's device sharing: the signed-in user shares devices of a home with
 * another account (one "relation" per pair of accounts), lists what it shared and what it was
 * given (the devices it was given join its home detail), renames and ends shares; and shares a device group. Relations live in table "shares"
 * (relationId, homeId, from, to, sentRemark, receivedRemark, devIds); group shares in
 * "groupShares" (id, groupId, gid, username).
 */
public final class ShareApis {

    private ShareApis() {
    }

    public static void register() {
        CloudStandIn.register("tuya.m.device.share.add", r -> {
            JSONObject to = account(r, r.need("userAccount"));
            String from = signedIn(r).getString("username");
            JSONObject relation = null;
            for (JSONObject rec : r.state.where("shares", "from", from)) {
                if (to.getString("username").equals(rec.getString("to"))) relation = rec;
            }
            if (relation == null) {
                long id = r.state.nextId();
                relation = new JSONObject().fluentPut("relationId", id).fluentPut("homeId", r.postData.getLongValue("homeId"))
                        .fluentPut("from", from).fluentPut("to", to.getString("username")).fluentPut("devIds", new JSONArray());
                r.state.put("shares", id, relation);
            }
            addDevices(r, relation, r.need("devIds"));
            return userInfo(r, relation, relation.getString("to"), "sentRemark");
        });
        CloudStandIn.register("tuya.m.device.share.member.add", r -> {
            addDevices(r, relation(r, "memberId"), r.need("devIds"));
            return true;
        });
        CloudStandIn.register("tuya.m.device.share.sent.list", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject rec : r.state.where("shares", "from", signedIn(r).getString("username"))) {
                if (!r.postData.containsKey("homeId") || rec.getLongValue("homeId") == r.postData.getLongValue("homeId")) {
                    out.add(userInfo(r, rec, rec.getString("to"), "sentRemark"));
                }
            }
            return out;
        });
        CloudStandIn.register("tuya.m.device.share.received.list", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject rec : r.state.where("shares", "to", signedIn(r).getString("username"))) {
                out.add(userInfo(r, rec, rec.getString("from"), "receivedRemark"));
            }
            return out;
        });
        CloudStandIn.register("tuya.m.device.share.dev.users", r -> {
            JSONArray out = new JSONArray();
            String devId = r.need("devId");
            for (JSONObject rec : r.state.where("shares", "from", signedIn(r).getString("username"))) {
                if (rec.getJSONArray("devIds").contains(devId)) out.add(userInfo(r, rec, rec.getString("to"), "sentRemark"));
            }
            return out;
        });
        CloudStandIn.register("tuya.m.device.share.sent.detail", r -> detail(r, relation(r, "relationId"), "to", "sentRemark"));
        CloudStandIn.register("tuya.m.device.share.received.detail", r -> detail(r, relation(r, "relationId"), "from", "receivedRemark"));
        CloudStandIn.register("tuya.m.device.share.sent.rename", r -> {
            relation(r, "relationId").put("sentRemark", r.need("name"));
            return true;
        });
        CloudStandIn.register("tuya.m.device.share.received.rename", r -> {
            relation(r, "relationId").put("receivedRemark", r.need("name"));
            return true;
        });
        CloudStandIn.register("tuya.m.device.share.dev.remove", r -> {
            relation(r, "relationId").getJSONArray("devIds").remove(r.need("devId"));
            return true;
        });
        CloudStandIn.register("tuya.m.device.share.received.dev.remove", r -> {
            String devId = r.need("devId");
            for (JSONObject rec : r.state.where("shares", "to", signedIn(r).getString("username"))) {
                rec.getJSONArray("devIds").remove(devId);
            }
            return true;
        });
        // Who shared a device (or group, by id) with the signed-in user, and leaving that share.
        CloudStandIn.register("tuya.m.sharing.sharer.resowner.find", r -> {
            String resId = r.need("resId");
            for (JSONObject rec : r.state.where("shares", "to", signedIn(r).getString("username"))) {
                if (rec.getJSONArray("devIds").contains(resId)) {
                    JSONObject owner = account(r, rec.getString("from"));
                    String name = rec.getString("receivedRemark") != null ? rec.getString("receivedRemark") : owner.getString("username");
                    return new JSONObject().fluentPut("shareName", name).fluentPut("name", name).fluentPut("mobile", owner.getString("mobile"));
                }
            }
            throw new CloudError("SHARE_NOT_EXIST", "no such share");
        });
        CloudStandIn.register("tuya.m.sharing.sharer.remove.res", r -> {
            String resId = r.need("resId");
            String me = signedIn(r).getString("username");
            boolean removed = false;
            for (JSONObject rec : r.state.where("shares", "to", me)) {
                removed |= rec.getJSONArray("devIds").remove(resId);
            }
            for (JSONObject share : r.state.where("groupShares", "username", me)) {
                if (resId.equals(share.getString("groupId"))) removed |= r.state.remove("groupShares", share.getLongValue("id")) != null;
            }
            if (!removed) throw new CloudError("SHARE_NOT_EXIST", "no such share");
            return true;
        });
        // The devices shared with the signed-in user (each once, marked "isShare"), for the home detail.
        CloudStandIn.register("tuya.m.my.shared.device.list", r -> {
            JSONArray out = new JSONArray();
            for (Object devId : sharedWith(r)) {
                JSONObject dev = r.state.get("devices", devId);
                if (dev != null) out.add(new JSONObject(new java.util.HashMap<>(dev)).fluentPut("isShare", true));
            }
            return out;
        });
        CloudStandIn.register("tuya.m.device.share.sent.remove", r -> r.state.remove("shares", relation(r, "relationId").getLongValue("relationId")) != null);
        CloudStandIn.register("tuya.m.device.share.received.remove", r -> r.state.remove("shares", relation(r, "relationId").getLongValue("relationId")) != null);

        CloudStandIn.register("tuya.m.group.share.add", r -> {
            JSONObject to = account(r, r.need("userAccount"));
            SdkApis.group(r);
            long id = r.state.nextId();
            JSONObject share = new JSONObject().fluentPut("id", id).fluentPut("groupId", r.postData.getLongValue("groupId"))
                    .fluentPut("gid", r.gid).fluentPut("username", to.getString("username")).fluentPut("name", to.getString("nickName"));
            return r.state.put("groupShares", id, share);
        });
        CloudStandIn.register("tuya.m.group.share.list", r -> new JSONArray(new ArrayList<Object>(r.state.where("groupShares", "groupId", r.postData.getLongValue("groupId")))));
        CloudStandIn.register("tuya.m.group.share.remove", r -> {
            JSONObject share = r.state.get("groupShares", r.need("memberId"));
            if (share == null || share.getLongValue("groupId") != r.postData.getLongValue("groupId")) {
                throw new CloudError("SHARE_NOT_EXIST", "no such share");
            }
            return r.state.remove("groupShares", share.getLongValue("id")) != null;
        });
    }

    /** The ids of the devices other accounts shared with the signed-in user (none when no one is). */
    static java.util.Set<Object> sharedWith(CloudRequest r) {
        java.util.Set<Object> devIds = new java.util.LinkedHashSet<>();
        if (r.state.user == null) return devIds;
        for (JSONObject rec : r.state.where("shares", "to", r.state.user.getString("username"))) {
            devIds.addAll(rec.getJSONArray("devIds"));
        }
        return devIds;
    }

    private static void addDevices(CloudRequest r, JSONObject relation, String devIdsJson) throws CloudError {
        JSONArray devIds = relation.getJSONArray("devIds");
        for (Object devId : JSON.parseArray(devIdsJson)) {
            if (r.state.get("devices", devId) == null) throw new CloudError("DEVICE_NOT_EXIST", devId + " does not exist");
            if (!devIds.contains(devId)) devIds.add(devId);
        }
    }

    private static JSONObject userInfo(CloudRequest r, JSONObject relation, String username, String remarkKey) {
        JSONObject user = r.state.get("users", username);
        return new JSONObject().fluentPut("memeberId", relation.getLongValue("relationId")).fluentPut("homeId", relation.getLongValue("homeId"))
                .fluentPut("userName", username).fluentPut("mobile", user == null ? null : user.getString("mobile"))
                .fluentPut("remarkName", relation.getString(remarkKey)).fluentPut("iconUrl", user == null ? null : user.getString("headPic"));
    }

    private static JSONObject detail(CloudRequest r, JSONObject relation, String otherKey, String remarkKey) {
        JSONObject home = r.state.get("homes", relation.getLongValue("homeId"));
        List<JSONObject> devices = new ArrayList<>();
        for (Object devId : relation.getJSONArray("devIds")) {
            JSONObject dev = r.state.get("devices", devId);
            if (dev == null) continue;
            JSONObject room = r.state.get("rooms", dev.getLongValue("roomId"));
            devices.add(new JSONObject().fluentPut("devId", devId).fluentPut("share", true).fluentPut("iconUrl", dev.getString("iconUrl"))
                    .fluentPut("deviceName", dev.getString("name")).fluentPut("room", room == null ? "" : room.getString("name"))
                    .fluentPut("homeName", home == null ? "" : home.getString("name")));
        }
        return new JSONObject().fluentPut("nameWithoutRemark", relation.getString(otherKey))
                .fluentPut("remarkName", relation.getString(remarkKey)).fluentPut("devices", devices);
    }

    private static JSONObject relation(CloudRequest r, String key) throws CloudError {
        JSONObject relation = r.state.get("shares", r.need(key));
        if (relation == null) throw new CloudError("SHARE_NOT_EXIST", "no such share");
        return relation;
    }

    private static JSONObject account(CloudRequest r, String username) throws CloudError {
        JSONObject user = r.state.get("users", username);
        if (user == null) throw new CloudError("USER_NOT_EXISTS", "account " + username + " does not exist");
        return user;
    }

    private static JSONObject signedIn(CloudRequest r) throws CloudError {
        if (r.state.user == null) throw new CloudError("USER_SESSION_INVALID", "not signed in");
        return r.state.user;
    }
}
