/*
 * Static factory that picks the timeline or session channel from one flag and fills a ShareParams
 * builder with the page's fields.
 */
package com.tuya.share.core.model;

import unnamed.ShareChannel;
import unnamed.ShareParams;

/**
 * Builds the parameters of a web page shared to WeChat (a chat or the timeline).
 */
public final class WechatShareInfo {

    /** WechatShare's SHARE_TYPE for a web page. */
    private static final int TYPE_WEBPAGE = 4;

    private WechatShareInfo() {
    }

    public static ShareParams create(boolean timeline, String title, String summary, String targetUrl, String imgUrl) {
        // All values are put in as given, with no null checks; imgUrl is stored under the
        // LOCAL_IMG key, and the type is fixed to TYPE_WEBPAGE.
        return new ShareParams.Builder(timeline ? ShareChannel.WECHAT_TIMELINE : ShareChannel.WECHAT_SESSION)
                .putInt("SHARE_TYPE", TYPE_WEBPAGE)
                .putString("TITLE", title)
                .putString("SUMMARY", summary)
                .putString("PAGE_URL", targetUrl)
                .putString("LOCAL_IMG", imgUrl)
                .build();
    }
}
