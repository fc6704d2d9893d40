/*
 * Each method builds an ApiParams for one member, invitation or avatar call and hands it to the
 * Business base. The answer comes to the listener typed as a Long, a Boolean, a bean, a list or a
 * map. Calls scoped to a home set gid through params. Calls about a single member or invitation
 * pass 0 and name that id in the body instead. The avatar call only asks for an upload signature;
 * the upload itself is not done here.
 */
package com.tuya.sdk.home;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.home.bean.InviteFamilyInfoBean;
import com.tuya.sdk.home.bean.InviteListResponseBean;
import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.sdk.home.bean.StorageSignResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Cloud calls for a home's members, invitations and member rights (HomeMemberModel's requests).
 * The cloud names a home "gid".
 */
public class HomeSettingBusiness extends Business {

    /**
     * Same rule as in the other business classes: a session is always required, and gid is set
     * only when homeId > 0, so 0 leaves the call unscoped.
     */
    private static ApiParams params(String api, long homeId) {
        ApiParams params = new ApiParams(api, "1.0");
        params.setSessionRequire(true);
        if (homeId > 0) {
            params.setGid(homeId);
        }
        return params;
    }

    /**
     * The answer is parsed as a Long. name and nickName both go in the body as given, next to
     * account and the admin flag.
     */
    public void addMember(long homeId, String name, String account, String nickName, boolean isAdmin, ResultListener<Long> listener) {
        ApiParams params = params("tuya.m.member.add", homeId);
        params.putPostData("name", name);
        params.putPostData("account", account);
        params.putPostData("nickName", nickName);
        params.putPostData("admin", isAdmin);
        asyncRequest(params, Long.class, listener);
    }

    /**
     * Wrapper form. The home id comes from the bean, country code, head picture and role are
     * added, and no name field is sent. The bean must not be null, since its getters are called
     * directly.
     */
    public void addMember(MemberWrapperBean bean, ResultListener<Long> listener) {
        ApiParams params = params("tuya.m.member.add", bean.getHomeId());
        params.putPostData("nickName", bean.getNickName());
        params.putPostData("account", bean.getAccount());
        params.putPostData("countryCode", bean.getCountryCode());
        params.putPostData("headPic", bean.getHeadPic());
        params.putPostData("admin", bean.isAdmin());
        params.putPostData("role", bean.getRole());
        asyncRequest(params, Long.class, listener);
    }

    /**
     * Invites by account and country code; only the admin flag is sent, with no role.
     */
    public void addMemberAccount(long homeId, String account, String countryCode, boolean isAdmin, ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.member.account.add", homeId);
        params.putPostData("account", account);
        params.putPostData("countryCode", countryCode);
        params.putPostData("admin", isAdmin);
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * Same API as the boolean form, but authStatus is posted as "role" and no admin flag is sent.
     */
    public void addMemberAccount(long homeId, String account, String countryCode, int authStatus, ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.member.account.add", homeId);
        params.putPostData("account", account);
        params.putPostData("countryCode", countryCode);
        params.putPostData("role", authStatus);
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * Unscoped: the invitation is named only by invitationId in the body.
     */
    public void cancelMemberInvitationCode(long invitationId, ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.member.invitation.cancel", 0);
        params.putPostData("invitationId", invitationId);
        asyncRequest(params, Boolean.class, listener);
    }

    public void getAuthRoomList(long homeId, long memberId, ResultListener<ArrayList<RoomAuthBean>> listener) {
        // Scoped to homeId through gid; the member is named in the body. The scene list below
        // works the same way.
        ApiParams params = params("tuya.m.member.room.auth.list", homeId);
        params.putPostData("memberId", memberId);
        asyncArrayList(params, RoomAuthBean.class, listener);
    }

    public void getAuthSceneList(long homeId, long memberId, ResultListener<ArrayList<SceneAuthBean>> listener) {
        ApiParams params = params("tuya.m.member.scene.auth.list", homeId);
        params.putPostData("memberId", memberId);
        asyncArrayList(params, SceneAuthBean.class, listener);
    }

    public void getInvitationFamilyInfo(String invitationCode, ResultListener<InviteFamilyInfoBean> listener) {
        // Unscoped: the invitation code alone picks the home, and the answer carries that home's
        // id and name.
        ApiParams params = params("tuya.m.member.invitation.home.get", 0);
        params.putPostData("code", invitationCode);
        asyncRequest(params, InviteFamilyInfoBean.class, listener);
    }

    public void getInvitationList(long homeId, ResultListener<ArrayList<InviteListResponseBean>> listener) {
        asyncArrayList(params("tuya.m.member.invitation.list", homeId), InviteListResponseBean.class, listener);
    }

    public void getInvitationMessage(long homeId, ResultListener<InviteMessageBean> listener) {
        // Calls the invitation create API, whose answer holds an invitation code and message text.
        asyncRequest(params("tuya.m.member.invitation.create", homeId), InviteMessageBean.class, listener);
    }

    public void getMemberDeviceList(long homeId, ResultListener<Map<String, Object>> listener) {
        // Passing Object.class leaves the map's values untyped; callers must cast what they read.
        asyncHashMap(params("tuya.m.member.device.list", homeId), Object.class, listener);
    }

    public void processInvitation(long homeId, boolean agree, ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.member.invitation.process", homeId);
        // agree is posted as "action"; the home is the gid.
        params.putPostData("action", agree);
        asyncRequest(params, Boolean.class, listener);
    }

    public void queryMemberList(long homeId, ResultListener<ArrayList<MemberResponseBean>> listener) {
        asyncArrayList(params("tuya.m.member.list", homeId), MemberResponseBean.class, listener);
    }

    public void reInviteMember(long invitationId, ResultListener<InviteMessageBean> listener) {
        // Unscoped, with the id in the body; the answer has the same shape as the create call's.
        ApiParams params = params("tuya.m.member.invitation.reinvite", 0);
        params.putPostData("invitationId", invitationId);
        asyncRequest(params, InviteMessageBean.class, listener);
    }

    public void removeMember(long memberId, ResultListener<Boolean> listener) {
        // Only memberId says whom to remove; no gid is set.
        ApiParams params = params("tuya.m.member.remove", 0);
        params.putPostData("memberId", memberId);
        asyncRequest(params, Boolean.class, listener);
    }

    public void saveAuthRoomList(long homeId, long memberId, List<Long> roomIds, ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.member.room.auth.save", homeId);
        params.putPostData("memberId", memberId);
        // roomIds travel as a JSON array string, for example [1,2]; the scene form below sends
        // string ids the same way.
        params.putPostData("roomIds", JSON.toJSONString(roomIds));
        asyncRequest(params, Boolean.class, listener);
    }

    public void saveAuthSceneList(long homeId, long memberId, List<String> sceneIds, ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.member.scene.auth.save", homeId);
        params.putPostData("memberId", memberId);
        params.putPostData("sceneIds", JSON.toJSONString(sceneIds));
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * All three update forms share the member.update API with gid 0. They differ only in which
     * fields go in the body, and a field left out is not sent.
     */
    public void updateMember(long memberId, String name, boolean isAdmin, ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.member.update", 0);
        params.putPostData("memberId", memberId);
        params.putPostData("nickName", name);
        params.putPostData("admin", isAdmin);
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * The wrapper form adds role; the bean's home id is not sent.
     */
    public void updateMember(MemberWrapperBean bean, ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.member.update", 0);
        params.putPostData("memberId", bean.getMemberId());
        params.putPostData("nickName", bean.getNickName());
        params.putPostData("admin", bean.isAdmin());
        params.putPostData("role", bean.getRole());
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * Sends only the admin flag, leaving name and role out of the body.
     */
    public void updateMemberRole(long memberId, boolean isAdmin, ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.member.update", 0);
        params.putPostData("memberId", memberId);
        params.putPostData("admin", isAdmin);
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * Requests a signed upload target for a member avatar: biz is fixed to "member_avatar", and
     * filePath goes as uploadFileName.
     */
    public void getStorageSign(String filePath, ResultListener<StorageSignResponseBean> listener) {
        ApiParams params = params("tuya.m.storage.upload.sign", 0);
        params.putPostData("biz", "member_avatar");
        params.putPostData("uploadFileName", filePath);
        asyncRequest(params, StorageSignResponseBean.class, listener);
    }
}
