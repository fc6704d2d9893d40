/*
 * Holds the settings-side operations for a home. It lists members together with pending
 * invitations, removes or leaves a home, edits home info and member roles, and builds a
 * room-by-room device view of the current home. Most methods start an asynchronous SDK or
 * family-service request and deliver the outcome through BaseModel's resultSuccess and
 * resultError, using a numeric code per operation, so callers match on codes rather than return
 * values. queryMembers chains into loadInvitedMembers, which alone reports the merged list.
 * getFamilyInfo is the synchronous exception: it reads whatever HomeBean the SDK already holds.
 */
package unnamed;

import android.content.Context;

import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.api.AbsFamilyBusinessService;
import com.tuya.smart.family.base.bean.InvitationMemberBean;
import com.tuya.smart.family.bean.BizParentTypeEnum;
import com.tuya.smart.family.bean.DeviceInRoomBean;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.TRoomBean;
import com.tuya.smart.family.model.IFamilySettingModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FamilySettingModel extends BaseModel implements IFamilySettingModel {

    private static final String TAG = FamilySettingModel.class.getSimpleName();

    private AtomicInteger requestCounter = new AtomicInteger(0);

    /**
     * Resolved once in the constructor from ServiceManager by class name and may be null. In that
     * case removeFamily and leaveFamily return without any result, and getFamilyInfo returns null.
     */
    private final AbsFamilyService familyService;

    public FamilySettingModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
        familyService = ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()));
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void queryFamilyStatus() {
        // Answers synchronously with code 1 and the fixed value 6; no request is made.
        resultSuccess(1, 6);
    }

    /**
     * Two-stage load. The member list is fetched, filtered and converted, then handed to
     * loadInvitedMembers, which appends pending invitations before anything is reported. Success
     * therefore always arrives as code 2 from loadInvitedMembers. Only this first stage reports
     * failure, with code 3 and the SDK code and message.
     */
    @Override
    public void queryMembers(final long mHomeId) {
        requestCounter = new AtomicInteger(0);
        TuyaHomeSdk.getMemberInstance().queryMemberList(mHomeId, new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> commonMemberBeans) {
                List<com.tuya.smart.family.base.bean.MemberBean> memberBeans = new ArrayList<>();

                for (MemberBean commonBean : commonMemberBeans) {

                    // Only status 3 is dropped; every other status is kept and copied onto the
                    // converted bean.
                    if (commonBean.getMemberStatus() == 3) {
                        // exclude refused member
                        L.d(TAG, "update Member data member account=" + commonBean.getAccount() + " is refuseStatus so filter");
                        continue;
                    }
                    com.tuya.smart.family.base.bean.MemberBean memberBean = new com.tuya.smart.family.base.bean.MemberBean();
                    memberBean.setMemberName(commonBean.getNickName());
                    memberBean.setAccount(commonBean.getAccount());
                    memberBean.setAdmin(commonBean.isAdmin());
                    memberBean.setHomeId(commonBean.getHomeId());
                    memberBean.setMemberId(commonBean.getMemberId());
                    memberBean.setHeadUrl(commonBean.getHeadPic());
                    memberBean.setUid(commonBean.getUid());
                    memberBean.setMemberStatus(commonBean.getMemberStatus());
                    memberBean.setRole(commonBean.getRole());
                    memberBeans.add(memberBean);
                }
                // The list is handed on rather than reported here, and invitations are appended to
                // this same list object.
                loadInvitedMembers(mHomeId, memberBeans);
            }

            @Override
            public void onError(String s, String s1) {
                resultError(3, s, s1);
            }
        });
    }

    /**
     * Appends the pending invitations of home gid to exists and reports the combined list with
     * code 2. A failed invitation request is not turned into an error: the members already
     * collected are reported unchanged with the same code 2. A null or empty invitation list
     * likewise reports exists as it is.
     */
    private void loadInvitedMembers(final long gid, final List<com.tuya.smart.family.base.bean.MemberBean> exists) {
        new FamilyBusiness().getInvitationList(gid, new Business.ResultListener<ArrayList<InvitationMemberBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<InvitationMemberBean> invitationList, String errorMessage) {
                resultSuccess(2, exists);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<InvitationMemberBean> invitationList, String errorMessage) {
                if (invitationList != null && !invitationList.isEmpty()) {
                    for (InvitationMemberBean invMember : invitationList) {
                        // Invitation entries carry the invitation code, id and valid time. Unlike
                        // the converted members, they set no member id, account or head picture.
                        com.tuya.smart.family.base.bean.MemberBean member = new com.tuya.smart.family.base.bean.MemberBean();
                        member.setAdmin(invMember.isAdmin());
                        member.setMemberName(invMember.getName());
                        member.setMemberStatus(invMember.getDealStatus());
                        member.setRole(invMember.getRole());
                        member.setInvitationCode(invMember.getInvitationCode());
                        member.setInvitationId(invMember.getInvitationId());
                        member.setValidTime(invMember.getValidTime());
                        member.setHomeId(invMember.getGid());
                        member.setUid(invMember.getUid());
                        exists.add(member);
                    }
                }
                resultSuccess(2, exists);
            }
        });

    }

    /**
     * Deletes the home through familyService. Success reports code 4 with null data; failure
     * reports code 5 with the service's code and message. When familyService is null it returns at
     * once and nothing is reported.
     */
    @Override
    public void removeFamily(long mHomeId) {
        if (familyService == null) {
            return;
        }
        L.d(TAG, "removeFamily is called homeId=" + mHomeId);
        familyService.removeFamily(mHomeId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(5, code, error);
            }

            @Override
            public void onSuccess() {
                resultSuccess(4, null);
            }
        });
    }

    /**
     * Removes uid from homeId through familyService. On success, code 6 is reported first; then,
     * if AbsFamilyBusinessService is registered, a leave event for homeId is sent. Failure reports
     * code 7.
     */
    @Override
    public void leaveFamily(final long homeId, final long uid) {
        if (familyService == null) {
            return;
        }
        L.d(TAG, "leaveFamily is called homeId=" + homeId + " memberId=" + uid);
        familyService.leaveFamily(homeId, uid, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(7, code, error);
            }

            @Override
            public void onSuccess() {
                resultSuccess(6, null);
                // The business service is looked up inside the callback, not cached, so its
                // absence only skips the event and leaves the code 6 result in place.
                AbsFamilyBusinessService service = ServiceManager.getInstance().getService(AbsFamilyBusinessService.class.getName());
                if (service != null) {
                    service.sendLeaveFamilyEvent(homeId);
                }
            }
        });
    }

    /**
     * Requests home detail only when getHomeBean returns null for homeId. The received bean is
     * only logged; nothing is reported through resultSuccess or resultError.
     */
    @Override
    public void loadHomeDetail(long homeId) {
        if (TuyaHomeSdk.newHomeInstance(homeId).getHomeBean() == null) {
            TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    L.d("FamilySettingModel", bean.toString());
                }

                @Override
                public void onError(String s, String s1) {

                }
            });
        }
    }

    /**
     * Builds a FamilyBean synchronously for familyService's current home. If the SDK has no
     * HomeBean for it, the bean carries only the home id. Otherwise the rooms with their devices
     * and groups, the coordinates, address and name are filled in, and the id is set again from
     * the HomeBean. Returns null only when familyService is null.
     */
    @Override
    public FamilyBean getFamilyInfo() {
        if (familyService == null) {
            return null;
        }
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
        FamilyBean familyBean = new FamilyBean();
        familyBean.setHomeId(familyService.getCurrentHomeId());
        if (homeBean != null) {
            ArrayList<DeviceInRoomBean> allList = new ArrayList<>();
            familyBean.setRooms(convertRooms(homeBean.getRooms(), allList));
            familyBean.setLat(homeBean.getLat());
            familyBean.setLon(homeBean.getLon());
            familyBean.setAddress(homeBean.getGeoName());
            familyBean.setFamilyName(homeBean.getName());
            familyBean.setHomeId(homeBean.getHomeId());
        }
        return familyBean;
    }

    /**
     * Turns each RoomBean into a TRoomBean whose ids list holds that room's groups and devices as
     * DeviceInRoomBean entries, sorted by display order. Every entry is also appended to allList,
     * unsorted, with groups before devices, room by room. Null or empty group and device lists are
     * skipped, so a room with neither gets an empty ids list.
     */
    private List<TRoomBean> convertRooms(List<RoomBean> rooms, List<DeviceInRoomBean> allList) {
        List<TRoomBean> tRoomBeans = new ArrayList<>();
        for (RoomBean room : rooms) {
            TRoomBean tRoomBean = new TRoomBean();
            // The background is copied only when present; otherwise the TRoomBean keeps its own
            // default.
            if (room.getBackground() != null) {
                tRoomBean.setBackground(room.getBackground());
            }
            List<GroupBean> groupBeans = room.getGroupList();
            List<DeviceBean> deviceBeans = room.getDeviceList();

            List<DeviceInRoomBean> deviceInRoomBeans = new ArrayList<>();
            if (groupBeans != null && !groupBeans.isEmpty()) {
                for (GroupBean groupBean : groupBeans) {
                    DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
                    // Group ids are numeric and are converted to String so groups and devices
                    // share one id field; setType tells them apart.
                    deviceInRoomBean.setId(String.valueOf(groupBean.getId()));
                    deviceInRoomBean.setName(groupBean.getName());
                    deviceInRoomBean.setRoomName(room.getName());
                    deviceInRoomBean.setType(BizParentTypeEnum.GROUP.getType());
                    deviceInRoomBean.setIconUrl(groupBean.getIconUrl());
                    deviceInRoomBean.setDisplayOrder(groupBean.getDisplayOrder());
                    deviceInRoomBeans.add(deviceInRoomBean);
                    allList.add(deviceInRoomBean);
                }
            }
            if (deviceBeans != null && !deviceBeans.isEmpty()) {
                for (DeviceBean deviceBean : deviceBeans) {
                    DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
                    deviceInRoomBean.setId(deviceBean.getDevId());
                    deviceInRoomBean.setName(deviceBean.getName());
                    deviceInRoomBean.setRoomName(room.getName());
                    deviceInRoomBean.setType(BizParentTypeEnum.DEVICE.getType());
                    deviceInRoomBean.setIconUrl(deviceBean.getIconUrl());
                    deviceInRoomBean.setDisplayOrder(deviceBean.getDisplayOrder());
                    deviceInRoomBeans.add(deviceInRoomBean);
                    allList.add(deviceInRoomBean);
                }
            }
            // sort device list by display order
            Collections.sort(deviceInRoomBeans, new Comparator() {
                // Sorts ascending by displayOrder. Collections.sort is stable, so entries with
                // equal order keep groups ahead of devices. Example: a group with order 2 and
                // devices with orders 1 and 2 sort to device 1, group 2, device 2.
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByDisplayOrder((DeviceInRoomBean) lhs, (DeviceInRoomBean) rhs);
                }
                private int compareByDisplayOrder(DeviceInRoomBean lhs, DeviceInRoomBean rhs) {
                    return lhs.getDisplayOrder() - rhs.getDisplayOrder();
                }
            });
            // ids receives the sorted per-room list, while allList keeps insertion order.
            tRoomBean.setIds(deviceInRoomBeans);
            tRoomBean.setName(room.getName());
            tRoomBean.setRoomId(room.getRoomId());
            tRoomBeans.add(tRoomBean);
        }
        return tRoomBeans;
    }

    /**
     * Sends name, longitude, latitude and address from bean in one updateHome call, so every one
     * of these fields is overwritten with what the bean holds. Success reports code 8 with a new
     * empty Object; failure reports code 9.
     */
    @Override
    public void updateFamily(FamilyBean bean) {
        // updateHome takes longitude before latitude, the reverse of the order the getters are
        // called in getFamilyInfo.
        TuyaHomeSdk.newHomeInstance(bean.getHomeId())
                .updateHome(bean.getFamilyName(), bean.getLon(), bean.getLat(), bean.getAddress(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        resultError(9, code, error);
                    }

                    @Override
                    public void onSuccess() {
                        resultSuccess(8, new Object());
                    }
                });
    }

    /**
     * Only the member id, admin flag and role are sent; the name and other fields of member are
     * not. Success reports the same member object with code 17; failure reports code 16.
     */
    @Override
    public void updateMember(final com.tuya.smart.family.base.bean.MemberBean member) {
        MemberWrapperBean memberWrapperBean = new MemberWrapperBean.Builder()
                .setMemberId(member.getMemberId())
                .setAdmin(member.isAdmin())
                .setRole(member.getRole())
                .build();

        TuyaHomeSdk.getMemberInstance().updateMember(memberWrapperBean, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                resultError(16, s, s1);
            }

            @Override
            public void onSuccess() {
                resultSuccess(17, member);
            }
        });
    }

    /**
     * Passes the InviteMessageBean on unchanged with code 34; errors go out with code 68 and the
     * SDK code and message.
     */
    @Override
    public void queryInvitationMessage(long mHomeId) {
        TuyaHomeSdk.getMemberInstance().getInvitationMessage(mHomeId, new ITuyaDataCallback<InviteMessageBean>() {
            @Override
            public void onSuccess(InviteMessageBean result) {
                handleInvitationMessage(result);
            }

            private void handleInvitationMessage(InviteMessageBean bean) {
                resultSuccess(34, bean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(68, errorCode, errorMessage);
            }

        });
    }

}
