/*
 * Title resource, icon resource and share type are fixed at construction. Only followByTheme can
 * change afterwards, and it starts false until setFollowByTheme is called.
 */
package com.tuya.smart.family.base.bean;

import unnamed.ShareType;

/**
 * One way to send a home invitation: its title and icon resources, the share type, and whether
 * the icon takes the theme tint.
 */
public class ShareItemBean {
    private final int titleRes;
    private final int iconRes;
    private final ShareType shareType;
    private boolean followByTheme;

    public ShareItemBean(int titleRes, int iconRes, ShareType shareType) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.shareType = shareType;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setFollowByTheme(boolean followByTheme) {
        this.followByTheme = followByTheme;
    }
}
