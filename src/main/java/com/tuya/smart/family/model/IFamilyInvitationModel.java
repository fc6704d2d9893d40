package com.tuya.smart.family.model;

public interface IFamilyInvitationModel {

    void processInvitation(long arg0, boolean arg1);

    void joinFamilyByInviteCode(String arg0);
}
