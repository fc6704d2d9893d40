/*
 * Answers an invitation by home id with accept true or false, or joins a home by code.
 */
package com.tuya.smart.family.model;

public interface IFamilyInvitationModel {

    void processInvitation(long homeId, boolean accept);

    void joinFamilyByInviteCode(String identifyCode);
}
