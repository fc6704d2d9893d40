/*
 * Declares the member operations the home code calls, grouped by subject: adding members directly
 * or by account, invitation codes and messages, room and scene rights per member, and member
 * edits. Every method is void, so each result comes back only through its callback. onDestroy is
 * the only call without one.
 */
package com.tuya.sdk.home;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The members of the user's homes: listing, inviting, changing roles and what each may use.
 * TuyaHomeSdk.getMemberInstance() hands out the implementation (HomeMemberModel).
 */
public interface HomeMemberService {
    /**
     * Loose-field form of adding a member; the overload below carries the member in one
     * MemberWrapperBean and answers the created MemberBean.
     */
    void addMember(long homeId, String name, String headIcon, String icon, boolean isAdmin, ITuyaMemberResultCallback resultCallback);

    void addMember(MemberWrapperBean memberWrapperBean, ITuyaDataCallback<MemberBean> resultCallback);

    /**
     * Invites by account and country code with a plain admin flag.
     */
    void addMemberAccount(long homeId, String email, String countryCode, boolean isAdmin, IResultCallback resultCallback);

    /**
     * Same account invite as above, with an int authStatus in place of the admin flag.
     */
    void addMemberAccount(long homeId, String email, String countryCode, int authStatus, IResultCallback resultCallback);

    /**
     * Takes a homeId, whereas HomeSettingBusiness's cancel request is keyed by an invitation id.
     */
    void cancelMemberInvitationCode(long homeId, IResultCallback resultCallback);

    void getAuthRoomList(long homeId, long memberId, ITuyaDataCallback<List<RoomAuthBean>> resultCallback);

    void getAuthSceneList(long homeId, long memberId, ITuyaDataCallback<List<SceneAuthBean>> resultCallback);

    /**
     * ITuyaDataCallback is raw here and in the next two methods, so the result type is not fixed
     * by the signature.
     */
    void getInvitationFamilyInfo(String invitationCode, ITuyaDataCallback resultCallback);

    void getInvitationList(long homeId, ITuyaDataCallback resultCallback);

    void getInvitationMessage(long homeId, ITuyaDataCallback resultCallback);

    void getMemberDeviceList(long homeId, ITuyaDataCallback<Map<String, Object>> resultCallback);

    /**
     * agree chooses between accepting and declining the invitation to homeId.
     */
    void processInvitation(long homeId, boolean agree, IResultCallback resultCallback);

    void queryMemberList(long homeId, ITuyaGetMemberListCallback resultCallback);

    /**
     * Takes a homeId, whereas HomeSettingBusiness's reinvite request is keyed by an invitation id.
     */
    void reInviteMember(long homeId, ITuyaDataCallback resultCallback);

    /**
     * Only a member id is passed; no home is named.
     */
    void removeMember(long memberId, IResultCallback resultCallback);

    /**
     * Rights are given as a whole list of room ids for one member of one home; the scene form
     * below does the same with string ids.
     */
    void saveAuthRoomList(long homeId, long memberId, List<Long> roomIds, IResultCallback resultCallback);

    void saveAuthSceneList(long homeId, long memberId, List<String> sceneIds, IResultCallback resultCallback);

    /**
     * Three ways to edit a member: name and admin flag, a wrapper bean, or the admin flag alone.
     */
    void updateMember(long memberId, String name, boolean isAdmin, IResultCallback resultCallback);

    void updateMember(MemberWrapperBean memberWrapperBean, IResultCallback resultCallback);

    void updateMemberRole(long memberId, boolean isAdmin, IResultCallback resultCallback);

    /**
     * Takes both a path and a File for the avatar, and the boolean callback reports the outcome.
     */
    void uploadMemberAvatar(String filePath, File file, IBooleanCallback resultCallback);

    void onDestroy();
}
