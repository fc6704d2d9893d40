/*
 * Holds the answer of the invitation create and reinvite calls: an invitation code and its message
 * text, both strings set from the JSON answer.
 */
package com.tuya.sdk.home.bean;

public class InviteMessageBean {
    private String invitationMsgContent;
    private String invitationCode;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getInvitationMsgContent() {
        return invitationMsgContent;
    }

    public void setInvitationMsgContent(String invitationMsgContent) {
        this.invitationMsgContent = invitationMsgContent;
    }
}
