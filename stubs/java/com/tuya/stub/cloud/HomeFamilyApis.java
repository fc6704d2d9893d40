/*
 * register installs the home and member handlers on CloudStandIn, and all of them work on the
 * shared CloudState tables. Most handlers need a signed-in user (state.user) and the current home
 * from CoreApis.home. members records the signed-in owner through newMember the first time it
 * lists a home with no owner row, so later listings find that stored record. An invitation gets
 * its code from a static counter rather than state.nextId, so codes do not depend on other
 * records, and byCode matches codes without regard to case. Joining by code creates a member with
 * the invitation's role and, if it has one, its name, then deletes the invitation. Room rights are
 * stored as Long values so that rights() can match them against each room's long roomId.
 */
package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the cloud's home-management calls: default room names, a home's members and
 * invitations, member rights on rooms and scenes, joining by invitation code, renaming rooms.
 * Members live in table "members" (memberId, homeId, uid, nickName, account, countryCode,
 * headPic, admin, role, memberStatus); invitations in "invitations" (invitationId, gid, name,
 * role, invitationCode, dealStatus); rights in "memberRooms"/"memberScenes" keyed by memberId.
 */
public final class HomeFamilyApis {

    private static final String[] DEFAULT_ROOMS = {"Living Room", "Master Bedroom", "Second Bedroom", "Dining Room", "Kitchen", "Study Room"};

    /** Member roles: -1 custom, 0 member, 1 admin, 2 owner. */
    static final int ROLE_OWNER = 2;

    private HomeFamilyApis() {
    }

    public static void register() {
        // The shop: sites (phone codes) kept in table "mallSites" have it; its pages are under this stand-in.
        CloudStandIn.register("tuya.mall.app.site.app.access", r -> r.state.get("mallSites", r.postData.getJSONObject("input").getString("site")) != null);
        CloudStandIn.register("tuya.m.app.domain.query", r -> System.getProperty("tuya.cloud.url", "") + "/" + r.need("bizCode") + "/" + r.need("key"));
        CloudStandIn.register("tuya.m.room.default.list", r -> roomNames());
        CloudStandIn.register("tuya.m.room.recommend.list", r -> roomNames());
        CloudStandIn.register("tuya.m.timezone.list", r -> {
            JSONArray zones = new JSONArray();
            for (String id : java.util.TimeZone.getAvailableIDs()) {
                if (id.contains("/") && !id.startsWith("Etc/") && !id.startsWith("SystemV/")) {
                    zones.add(new JSONObject().fluentPut("timezoneId", id).fluentPut("display", id.replace('_', ' ')));
                }
            }
            return zones;
        });
        CloudStandIn.register("tuya.m.room.name.update", r -> {
            JSONObject room = r.state.get("rooms", r.postData.getLongValue("roomId"));
            if (room == null) throw new CloudError("ROOM_NOT_EXIST", "room does not exist");
            room.put("name", r.need("name"));
            return true;
        });

        CloudStandIn.register("tuya.m.member.list", r -> members(r, CoreApis.home(r).getLongValue("homeId")));
        CloudStandIn.register("tuya.m.member.add", r -> addMember(r).getLongValue("memberId"));
        CloudStandIn.register("tuya.m.member.account.add", r -> {
            addMember(r);
            return true;
        });
        CloudStandIn.register("tuya.m.member.update", r -> {
            JSONObject member = member(r);
            if (r.postData.containsKey("nickName")) member.put("nickName", r.postData.getString("nickName"));
            if (r.postData.containsKey("admin")) member.put("admin", r.postData.getBooleanValue("admin"));
            if (r.postData.containsKey("role")) member.put("role", r.postData.getIntValue("role"));
            return true;
        });
        CloudStandIn.register("tuya.m.member.remove", r -> {
            JSONObject member = member(r);
            if (member.getIntValue("role") == ROLE_OWNER) throw new CloudError("MEMBER_OWNER", "the owner cannot be removed");
            r.state.remove("members", member.getLongValue("memberId"));
            return true;
        });
        CloudStandIn.register("tuya.m.member.device.list", r -> new JSONObject());
        CloudStandIn.register("tuya.m.member.custom.auth.get", r -> true);
        CloudStandIn.register("tuya.m.member.room.auth.list", r -> rights(r, "rooms", "memberRooms", "roomId"));
        CloudStandIn.register("tuya.m.member.scene.auth.list", r -> rights(r, "scenes", "memberScenes", "ruleId"));
        CloudStandIn.register("tuya.m.member.room.auth.save", r -> saveRights(r, "memberRooms", "roomIds"));
        CloudStandIn.register("tuya.m.member.scene.auth.save", r -> saveRights(r, "memberScenes", "sceneIds"));

        CloudStandIn.register("tuya.m.member.invitation.create", r -> {
            JSONObject invitation = invite(r, CoreApis.home(r).getLongValue("homeId"), "", 0);
            return message(invitation);
        });
        CloudStandIn.register("tuya.m.member.invitation.reinvite", r -> {
            JSONObject invitation = invitation(r);
            invitation.put("invitationCode", code(r.state));
            return message(invitation);
        });
        CloudStandIn.register("tuya.m.member.invitation.cancel", r -> {
            r.state.remove("invitations", invitation(r).getString("invitationId"));
            return true;
        });
        CloudStandIn.register("tuya.m.group.invitation.list", r -> r.state.where("invitations", "gid", r.homeId()));
        CloudStandIn.register("tuya.m.member.invitation.list", r -> r.state.where("invitations", "gid", r.homeId()));
        CloudStandIn.register("tuya.m.group.invitation.update", r -> {
            JSONObject invitation = invitation(r);
            if (r.postData.containsKey("name")) invitation.put("name", r.postData.getString("name"));
            if (r.postData.containsKey("role")) invitation.put("role", r.postData.getIntValue("role"));
            return true;
        });
        CloudStandIn.register("tuya.m.member.invitation.home.get", r -> {
            JSONObject invitation = byCode(r, r.need("code"));
            JSONObject home = r.state.get("homes", invitation.getLongValue("gid"));
            return new JSONObject().fluentPut("groupId", String.valueOf(invitation.getLongValue("gid")))
                    .fluentPut("groupName", home == null ? "" : home.getString("name"));
        });
        CloudStandIn.register("tuya.m.location.join.by.code", r -> {
            JSONObject invitation = byCode(r, r.need("code"));
            join(r, invitation);
            return r.state.get("homes", invitation.getLongValue("gid"));
        });
        CloudStandIn.register("tuya.m.member.invitation.process", r -> {
            long homeId = CoreApis.home(r).getLongValue("homeId");
            JSONObject user = signedIn(r);
            JSONObject mine = null;
            for (JSONObject m : r.state.where("members", "homeId", homeId)) {
                if (user.getString("uid").equals(m.getString("uid"))) mine = m;
            }
            if (mine == null) throw new CloudError("INVITATION_NOT_EXIST", "no invitation to this home");
            if (r.postData.getBooleanValue("action")) {
                mine.put("memberStatus", 2);
            } else {
                r.state.remove("members", mine.getLongValue("memberId"));
            }
            return true;
        });
    }

    private static JSONArray roomNames() {
        JSONArray list = new JSONArray();
        for (String name : DEFAULT_ROOMS) {
            list.add(new JSONObject().fluentPut("name", name));
        }
        return list;
    }

    private static JSONObject signedIn(CloudRequest r) throws CloudError {
        if (r.state.user == null) throw new CloudError("USER_SESSION_INVALID", "not signed in");
        return r.state.user;
    }

    /** The home's members; the signed-in owner of the home is listed as its first member. */
    static List<JSONObject> members(CloudRequest r, long homeId) throws CloudError {
        JSONObject user = signedIn(r);
        JSONObject home = r.state.get("homes", homeId);
        List<JSONObject> members = r.state.where("members", "homeId", homeId);
        boolean ownerListed = false;
        for (JSONObject m : members) {
            ownerListed |= m.getIntValue("role") == ROLE_OWNER;
        }
        if (!ownerListed && home != null && user.getString("uid").equals(home.getString("ownerId"))) {
            JSONObject owner = newMember(r.state, homeId, user.getString("uid"), user.getString("nickName"),
                    user.getString("username"), user.getString("phoneCode"), ROLE_OWNER);
            owner.put("admin", true);
            members = new ArrayList<>(members);
            members.add(0, owner);
        }
        return members;
    }

    private static JSONObject newMember(CloudState state, long homeId, String uid, String nickName, String account, String countryCode, int role) {
        long id = state.nextId();
        JSONObject m = new JSONObject();
        m.put("memberId", id);
        m.put("homeId", homeId);
        m.put("uid", uid);
        m.put("nickName", nickName);
        m.put("account", account);
        m.put("countryCode", countryCode);
        m.put("headPic", "");
        m.put("admin", role >= 1);
        m.put("role", role);
        m.put("memberStatus", 2);
        return state.put("members", id, m);
    }

    /**
     * A member with an app account joins at once (status 1: invited, waiting for the answer);
     * without an account it is kept as a plain member (status 2).
     */
    private static JSONObject addMember(CloudRequest r) throws CloudError {
        signedIn(r);
        long homeId = CoreApis.home(r).getLongValue("homeId");
        String account = r.postData.getString("account");
        String nickName = r.postData.getString("nickName");
        int role = r.postData.containsKey("role") ? r.postData.getIntValue("role") : (r.postData.getBooleanValue("admin") ? 1 : 0);
        JSONObject user = account == null || account.isEmpty() ? null : r.state.get("users", account);
        if (account != null && !account.isEmpty() && user == null) {
            throw new CloudError("USER_NOT_EXISTS", "account " + account + " does not exist");
        }
        for (JSONObject m : r.state.where("members", "homeId", homeId)) {
            if (user != null && user.getString("uid").equals(m.getString("uid"))) {
                throw new CloudError("MEMBER_EXISTS", "already a member of this home");
            }
        }
        JSONObject member = newMember(r.state, homeId, user == null ? null : user.getString("uid"),
                nickName != null && !nickName.isEmpty() ? nickName : (user == null ? "" : user.getString("nickName")),
                account, r.postData.getString("countryCode"), role);
        if (user != null) member.put("memberStatus", 1);
        return member;
    }

    private static JSONObject member(CloudRequest r) throws CloudError {
        JSONObject member = r.state.get("members", r.postData.getLongValue("memberId"));
        if (member == null) throw new CloudError("MEMBER_NOT_EXIST", "member does not exist");
        return member;
    }

    private static Object rights(CloudRequest r, String table, String rightsTable, String idKey) throws CloudError {
        long homeId = CoreApis.home(r).getLongValue("homeId");
        JSONObject saved = r.state.get(rightsTable, r.postData.getLongValue("memberId"));
        JSONArray ids = saved == null ? new JSONArray() : saved.getJSONArray("ids");
        JSONArray list = new JSONArray();
        for (JSONObject item : r.state.where(table, "homeId", homeId)) {
            Object id = "rooms".equals(table) ? item.getLongValue("roomId") : item.getString("id");
            JSONObject out = new JSONObject().fluentPut(idKey, id).fluentPut("name", item.getString("name"))
                    .fluentPut("auth", ids.contains(id));
            list.add(out);
        }
        return list;
    }

    private static Object saveRights(CloudRequest r, String rightsTable, String key) throws CloudError {
        JSONObject member = member(r);
        Object value = r.postData.get(key);
        JSONArray ids = value instanceof String ? JSON.parseArray((String) value) : value instanceof JSONArray ? (JSONArray) value : new JSONArray();
        if ("memberRooms".equals(rightsTable)) {
            JSONArray longs = new JSONArray();
            for (Object id : ids) longs.add(Long.valueOf(String.valueOf(id)));
            ids = longs;
        }
        r.state.put(rightsTable, member.getLongValue("memberId"), new JSONObject().fluentPut("ids", ids));
        return true;
    }

    /** Invitation codes made so far: the codes follow one another whatever else the cloud numbers meanwhile. */
    private static final java.util.concurrent.atomic.AtomicLong CODES = new java.util.concurrent.atomic.AtomicLong();

    private static String code(CloudState state) {
        return String.format("%08X", CODES.incrementAndGet() * 2654435761L & 0xFFFFFFFFL);
    }

    private static JSONObject invite(CloudRequest r, long homeId, String name, int role) {
        String id = String.valueOf(r.state.nextId());
        JSONObject invitation = new JSONObject();
        invitation.put("invitationId", id);
        invitation.put("gid", homeId);
        invitation.put("name", name);
        invitation.put("role", role);
        invitation.put("admin", role >= 1);
        invitation.put("invitationCode", code(r.state));
        invitation.put("dealStatus", 1);
        invitation.put("validTime", "72");
        return r.state.put("invitations", id, invitation);
    }

    private static JSONObject message(JSONObject invitation) {
        return new JSONObject().fluentPut("invitationCode", invitation.getString("invitationCode"))
                .fluentPut("invitationId", invitation.getString("invitationId"))
                .fluentPut("invitationMsgContent", "Join my home with the code " + invitation.getString("invitationCode"));
    }

    private static JSONObject invitation(CloudRequest r) throws CloudError {
        JSONObject invitation = r.state.get("invitations", r.postData.getString("invitationId"));
        if (invitation == null) throw new CloudError("INVITATION_NOT_EXIST", "invitation does not exist");
        return invitation;
    }

    private static JSONObject byCode(CloudRequest r, String code) throws CloudError {
        for (JSONObject invitation : r.state.table("invitations").values()) {
            if (code.equalsIgnoreCase(invitation.getString("invitationCode"))) return invitation;
        }
        throw new CloudError("INVITATION_CODE_INVALID_OR_NOT_EXIST", "invitation code is invalid");
    }

    private static void join(CloudRequest r, JSONObject invitation) throws CloudError {
        JSONObject user = signedIn(r);
        long homeId = invitation.getLongValue("gid");
        for (JSONObject m : r.state.where("members", "homeId", homeId)) {
            if (user.getString("uid").equals(m.getString("uid"))) {
                throw new CloudError("MEMBER_EXISTS", "already a member of this home");
            }
        }
        JSONObject member = newMember(r.state, homeId, user.getString("uid"), user.getString("nickName"),
                user.getString("username"), user.getString("phoneCode"), invitation.getIntValue("role"));
        String name = invitation.getString("name");
        if (name != null && !name.isEmpty()) member.put("nickName", name);
        r.state.remove("invitations", invitation.getString("invitationId"));
    }
}
