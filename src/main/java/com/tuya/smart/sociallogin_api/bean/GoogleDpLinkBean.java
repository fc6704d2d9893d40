/*
 * A plain holder with a getter and a setter for each field and no checks. The booleans start false
 * and the strings start null until they are set. A bean that was never filled therefore reads as
 * no deep link, not bound and no link.
 */
package com.tuya.smart.sociallogin_api.bean;

/**
 * Whether Google Home can be opened by deep link for this account, whether the account is linked,
 * the link to open and the skill's name.
 */
public class GoogleDpLinkBean {
    /**
     * When this is false, linkUrl may still hold a value; nothing here ties the two fields
     * together.
     */
    private boolean supportDeepLink;
    private boolean bind;
    private String linkUrl;
    private String skillName;

    public boolean isSupportDeepLink() {
        return supportDeepLink;
    }

    public void setSupportDeepLink(boolean supportDeepLink) {
        this.supportDeepLink = supportDeepLink;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }
}
