/*
 * Adding a member is a chain of SDK callbacks. addMember creates the member; for the custom role,
 * saveRights then saves the rooms and, only after that succeeds, the scenes. Every path ends in
 * exactly one resultSuccess(4) or resultError(3). loadHomeName answers from the SDK's cached home
 * when there is one and otherwise fetches the home detail. Results reach the screen only through
 * BaseRightModel's resultSuccess and resultError.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.familymember.model.IAddMemberModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the add-member screen. Codes: 4 member added (MemberBean), 3 add failed, 5 home name.
 * A member with the custom role (-1) also gets the picked room and scene rights saved.
 */
public class AddMemberModel extends BaseRightModel implements IAddMemberModel {

    public AddMemberModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void addMember(final MemberBean member, final List<RoomAuthBean> roomAuths, final List<String> sceneIds) {
        // Copies the screen's member into the SDK builder; the member and user ids are filled in
        // later from the reply.
        MemberWrapperBean wrapperBean = new MemberWrapperBean.Builder()
                .setHomeId(member.getHomeId())
                .setNickName(member.getMemberName())
                .setAccount(member.getAccount())
                .setCountryCode(member.getCountryCode())
                .setHeadPic(member.getHeadUrl())
                .setRole(member.getRole())
                .setAdmin(member.isAdmin())
                .build();
        TuyaHomeSdk.getMemberInstance().addMember(wrapperBean, new ITuyaDataCallback<com.tuya.smart.home.sdk.bean.MemberBean>() {
            @Override
            public void onSuccess(com.tuya.smart.home.sdk.bean.MemberBean result) {
                // The new ids are written back into the caller's MemberBean before any rights are
                // saved, because saveRights needs getMemberId and the success result hands on this
                // same object.
                member.setMemberId(result.getMemberId());
                member.setUid(result.getUid());
                if (member.getRole() == -1) {
                    // For role -1, success is reported only after both rights calls succeed; any
                    // other role ends here.
                    saveRights(member, roomAuths, sceneIds);
                } else {
                    resultSuccess(4, member);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(3, errorCode, errorMessage);
            }
        });
    }

    private void saveRights(final MemberBean member, List<RoomAuthBean> roomAuths, final List<String> sceneIds) {
        // Only the room ids are sent, and a null roomAuths saves an empty room list.
        final List<Long> roomIds = new ArrayList<>();
        if (roomAuths != null) {
            for (RoomAuthBean bean : roomAuths) {
                roomIds.add(bean.getRoomId());
            }
        }
        TuyaHomeSdk.getMemberInstance().saveAuthRoomList(member.getHomeId(), member.getMemberId(), roomIds, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(3, code, error);
            }

            @Override
            public void onSuccess() {
                // Scenes are saved only after the rooms, and a null sceneIds saves an empty list.
                // A failure here reports error 3 although the member was created and its rooms
                // saved.
                TuyaHomeSdk.getMemberInstance().saveAuthSceneList(member.getHomeId(), member.getMemberId(),
                        sceneIds != null ? sceneIds : new ArrayList<String>(), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                resultError(3, code, error);
                            }

                            @Override
                            public void onSuccess() {
                                resultSuccess(4, member);
                            }
                        });
            }
        });
    }

    @Override
    public void loadHomeName(long homeId) {
        // A cached home answers at once, so the result can arrive before loadHomeName returns;
        // otherwise it comes later from the detail callback.
        HomeBean bean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        if (bean != null) {
            resultSuccess(5, bean.getName());
            return;
        }
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                resultSuccess(5, homeBean.getName());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(3, errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
