/*
 * Backs the member management page. It loads a home's members, their devices, and their scene and
 * room rights, and it updates, re-invites, cancels or removes members, reporting outcomes through
 * the inherited resultSuccess or resultError with a numeric code per operation. Members come from
 * two sources: the SDK member list, and a separate invitation query through RightSettingRequest.
 * loadMembers fetches the first, then chains into mergeInvitationMembers, which appends the second
 * and reports both together. Updates branch on ShareHelper.isInvited: invited entries go through
 * RightSettingRequest.updateInvitation by invitation id, and others through the SDK by member id.
 * Both branches report with the same codes, so the caller sees one result shape either way.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.base.bean.InvitationMemberBean;
import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.family.base.bean.MemberDeviceBean;
import com.tuya.smart.familymember.model.IFamilyMemberModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @description 成员管理页的model层，主要功能是请求后台数据
 */
public class FamilyMemberModel extends BaseRightModel implements IFamilyMemberModel {
    private AtomicInteger requestCount = new AtomicInteger(0);
    /**
     * Looked up once, when the instance is built, from the ServiceManager by class name. It may be
     * null, and removeMember checks for that before every use.
     */
    private final AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());

    public FamilyMemberModel(Context context, SafeHandler handler) {
        super(context, handler);
    }


    @Override
    public void loadMemberDevices(long homeId) {
        // Failures are reported with code 4, and the map built below is delivered with code 3.
        TuyaHomeSdk.getMemberInstance().getMemberDeviceList(homeId, new ITuyaDataCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> deviceList) {
                handleDeviceList(deviceList);
            }

            private void handleDeviceList(Map<String, Object> deviceList) {
                // Keys are kept and only the values change type. Each untyped value is written to
                // JSON text with fastjson and parsed back as a list of MemberDeviceBean. Example:
                // an entry mapping key k to a JSON array of two device objects becomes k mapped to
                // a two-element list.
                Map<String, List<MemberDeviceBean>> memberAuthDevices = new HashMap<>();
                for (Map.Entry<String, Object> entry : deviceList.entrySet()) {
                    String json = JSONObject.toJSONString(entry.getValue());
                    List<MemberDeviceBean> bean = JSON.parseArray(json, MemberDeviceBean.class);
                    memberAuthDevices.put(entry.getKey(), bean);
                }
                resultSuccess(3, memberAuthDevices);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(4, errorCode, errorMsg);
            }
        });

    }


    @Override
    public void updateMemberInfo(final MemberBean member) {
        // Members for which ShareHelper.isInvited holds are updated by invitation id through
        // updateInvitedMember. The return keeps the SDK update below from also running for them.
        if (ShareHelper.isInvited(member)) {
            updateInvitedMember(member);
            return;
        }
        // The SDK update carries id, role, nickname and admin flag. Success reports the new name
        // with code 11, and failure uses code 21.
        MemberWrapperBean wrapperBean = new MemberWrapperBean.Builder()
                .setMemberId(member.getMemberId())
                .setRole(member.getRole())
                .setNickName(member.getMemberName())
                .setAdmin(member.isAdmin())
                .build();
        TuyaHomeSdk.getMemberInstance().updateMember(wrapperBean, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(21, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                resultSuccess(11, member.getMemberName());
            }
        });
    }

    @Override
    public void updateMemberRole(final MemberBean member) {
        if (ShareHelper.isInvited(member)) {
            updateInvitedMemberRole(member);
            return;
        }
        // Unlike updateMemberInfo, the admin flag is not set here, only id, name and role. Success
        // reports the role with code 14, and failure uses code 24.
        MemberWrapperBean wrapperBean = new MemberWrapperBean.Builder()
                .setMemberId(member.getMemberId())
                .setNickName(member.getMemberName())
                .setRole(member.getRole())
                .build();
        TuyaHomeSdk.getMemberInstance().updateMember(wrapperBean, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(24, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                resultSuccess(14, member.getRole());
            }
        });
    }

    @Override
    public void reinviteMember(long memberId) {
        // The InviteMessageBean from the SDK is forwarded unchanged with code 48, and errors use
        // code 96.
        TuyaHomeSdk.getMemberInstance().reInviteMember(memberId, new ITuyaDataCallback<InviteMessageBean>() {


            @Override
            public void onSuccess(InviteMessageBean result) {
                handleInviteMessage(result);
            }

            private void handleInviteMessage(InviteMessageBean result) {
                resultSuccess(48, result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(96, errorCode, errorMsg);
            }
        });


    }

    @Override
    public void cancelInvitationCode(long memberId) {
        // Success has no payload, so an empty string is sent with code 192. Errors use code 384.
        TuyaHomeSdk.getMemberInstance().cancelMemberInvitationCode(memberId, new IResultCallback() {

            @Override
            public void onError(String code, String error) {
                resultError(384, code, error);
            }

            @Override
            public void onSuccess() {
                resultSuccess(192, "");
            }
        });
    }

    /**
     * 更新被邀请用户的成员信息
     *
     * @param member
     */
    public void updateInvitedMember(final MemberBean member) {
        // Sends the whole MemberBean along with its invitation id. The Boolean result is not
        // inspected: any onSuccess reports the member name with code 11, and any onFailure reports
        // the response's error code and message with code 21. These are the same codes as the SDK
        // branch of updateMemberInfo.
        new RightSettingRequest().updateInvitation(member.getInvitationId(), member, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleFailure(bizResponse, bizResult, apiName);
            }

            private void handleFailure(BusinessResponse response, Boolean bizResult, String apiName) {
                resultError(21, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                resultSuccess(11, member.getMemberName());
            }
        });
    }

    /**
     * 更新被邀请用户的成员权限
     *
     * @param member
     */
    public void updateInvitedMemberRole(final MemberBean member) {
        // Same request as updateInvitedMember, but reported with codes 14 and 24, the ones
        // updateMemberRole uses.
        new RightSettingRequest().updateInvitation(member.getInvitationId(), member, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleFailure(bizResponse, bizResult, apiName);
            }

            private void handleFailure(BusinessResponse response, Boolean bizResult, String apiName) {
                resultError(24, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                resultSuccess(14, member.getRole());
            }
        });
    }

    @Override
    public void loadMembers(final long homeId) {
        requestCount = new AtomicInteger(0);
        // Nothing is reported on the success path until the invitation query started by
        // mergeInvitationMembers returns. A member list error ends with code 51, and no invitation
        // query is made.
        TuyaHomeSdk.getMemberInstance().queryMemberList(homeId, new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<com.tuya.smart.home.sdk.bean.MemberBean> result) {
                List<MemberBean> resultList = new ArrayList<>();
                for (com.tuya.smart.home.sdk.bean.MemberBean memberBean : result) {
                    // 在家庭详情中移除被拒绝状态的成员
                    if (memberBean.getMemberStatus() == 3) {
                        L.d("FamilyMemberModel", "update Member data member account=" + memberBean.getAccount() + " is refuseStatus so filter");
                        continue;
                    }
                    // Each SDK member bean is copied field by field into the page's own
                    // MemberBean. Invitation code, invitation id and valid time are not set for
                    // these entries.
                    MemberBean bean = new MemberBean();
                    bean.setMemberName(memberBean.getNickName());
                    bean.setAccount(memberBean.getAccount());
                    bean.setAdmin(memberBean.isAdmin());
                    bean.setHomeId(memberBean.getHomeId());
                    bean.setMemberId(memberBean.getMemberId());
                    bean.setHeadUrl(memberBean.getHeadPic());
                    bean.setUid(memberBean.getUid());
                    bean.setMemberStatus(memberBean.getMemberStatus());
                    bean.setRole(memberBean.getRole());
                    resultList.add(bean);
                }
                mergeInvitationMembers(homeId, resultList);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(51, errorCode, errorMsg);
            }
        });
    }

    /**
     * 合并被邀请的成员
     * @param homeId
     * @param members
     */
    private void mergeInvitationMembers(long homeId, final List<MemberBean> members) {
        // One MemberBean per invitation record is appended to the same list that was passed in,
        // after the SDK members. The combined list is then reported with code 50.
        new RightSettingRequest().queryInvitationMembers(homeId, new Business.ResultListener<ArrayList<InvitationMemberBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<InvitationMemberBean> bizResult, String apiName) {
                handleFailure(bizResponse, bizResult, apiName);
            }

            // Failure reports the SDK members alone under the same success code 50 rather than an
            // error code, so the caller cannot tell a partial list from a full one.
            private void handleFailure(BusinessResponse response, ArrayList<InvitationMemberBean> bizResult, String apiName) {
                // 部分成员展示不全
                resultSuccess(50, members);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<InvitationMemberBean> bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            private void handleSuccess(BusinessResponse response, ArrayList<InvitationMemberBean> bizResult, String apiName) {
                // A null or empty result skips the loop, and the SDK members are reported
                // unchanged.
                if (bizResult != null && !bizResult.isEmpty()) {
                    for (InvitationMemberBean invitationMemberBean : bizResult) {
                        MemberBean memberBean = new MemberBean();
                        memberBean.setAdmin(invitationMemberBean.isAdmin());
                        memberBean.setMemberName(invitationMemberBean.getName());
                        // The invitation's deal status becomes the member status, and gid below
                        // becomes the home id. Account and head url are not set for invited
                        // entries.
                        memberBean.setMemberStatus(invitationMemberBean.getDealStatus());
                        memberBean.setRole(invitationMemberBean.getRole());
                        memberBean.setInvitationCode(invitationMemberBean.getInvitationCode());
                        memberBean.setInvitationId(invitationMemberBean.getInvitationId());
                        memberBean.setValidTime(invitationMemberBean.getValidTime());
                        memberBean.setHomeId(invitationMemberBean.getGid());
                        memberBean.setUid(invitationMemberBean.getUid());
                        members.add(memberBean);
                    }
                }
                resultSuccess(50, members);
            }
        });
    }


    @Override
    public void removeMember(final long homeId, final long memberId) {
        // Without the family service the call returns with no result and no remove event.
        if (familyService == null) return;
        L.d("FamilyMemberModel", "removeMember is called homeId=" + homeId + " memberId=" + memberId);
        // Each outcome both reports to the caller (code 54 with null, or code 55 with the error)
        // and posts a remove event through MemberEventPoster with a success flag and the member
        // id.
        familyService.removeMember(homeId, memberId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(55, code, error);
                MemberEventPoster.postRemoveMemberEvent(false, memberId);
            }

            @Override
            public void onSuccess() {
                resultSuccess(54, null);
                MemberEventPoster.postRemoveMemberEvent(true, memberId);
            }
        });
    }


    /**
     * Empty, so requests already started are not cancelled when the model is destroyed.
     */
    @Override
    public void onDestroy() {

    }
}
