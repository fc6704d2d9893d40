/*
 * Model behind a member page and the member list. It covers edits and role changes (with separate
 * calls for invited members), reinviting, cancelling invitations, and loading and removing
 * members.
 */
package com.tuya.smart.familymember.model;

import com.tuya.smart.family.base.bean.MemberBean;

public interface IFamilyMemberModel extends IRightSettingModel {

    void loadMemberDevices(long homeId);

    void updateMemberInfo(MemberBean member);

    void updateMemberRole(MemberBean member);

    void reinviteMember(long memberId);

    void cancelInvitationCode(long memberId);

    void updateInvitedMember(MemberBean member);

    void updateInvitedMemberRole(MemberBean member);

    void loadMembers(long homeId);

    void removeMember(long homeId, long memberId);
}
