/*
 * Contract for one home's settings: status, members, invitations, detail, removal, leaving and
 * updates. getFamilyInfo is the only method that returns a value directly; the others take ids or
 * beans and return nothing.
 */
package com.tuya.smart.family.model;

import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.family.bean.FamilyBean;

public interface IFamilySettingModel {

    void queryFamilyStatus();

    void queryMembers(long mHomeId);

    void removeFamily(long mHomeId);

    void leaveFamily(long homeId, long uid);

    void loadHomeDetail(long homeId);

    FamilyBean getFamilyInfo();

    void updateFamily(FamilyBean bean);

    void updateMember(com.tuya.smart.family.base.bean.MemberBean member);

    void queryInvitationMessage(long mHomeId);
}
