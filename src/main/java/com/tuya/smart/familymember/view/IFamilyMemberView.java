/*
 * Callbacks a member page or list receives from its presenter: the member list and devices,
 * reinvites, role and name updates, cancelled invitations and removals. Each success is paired
 * with an error callback that carries a message and a code, and rights callbacks come from
 * IRightSettingView.
 */
package com.tuya.smart.familymember.view;

import com.tuya.sdk.home.bean.InviteMessageBean;
import java.util.HashMap;
import java.util.List;

public interface IFamilyMemberView extends IRightSettingView {

    void showMemberDevicesError(String error, String errorCode);

    void onMemberReinvited(InviteMessageBean invitation);

    void f(String error, String errorCode);

    void onMemberRoleUpdated(int role);

    void showCancelInvitationError(String error, String errorCode);

    void showUpdateMemberError(String error, String errorCode);

    void onMemberUpdated(String memberName);

    void e(String error, String errorCode);

    void c(String arg0);

    void showReinviteError(String error, String errorCode);

    /**
     * The list is raw, and FamilyMemberActivity reads every element as a MemberBean.
     */
    void showMembers(List members);

    void onInvitationCodeCancelled();

    void showUpdateRoleError(String error, String errorCode);

    void i();

    void onMemberRemoved();

    void showRemoveMemberError(String error, String errorCode);

    void showMemberDevices(HashMap memberDevices);
}
