package com.tuya.smart.share.api;

import android.content.Context;

/**
 * Sharing through WeChat in the China region.
 */
public abstract class AbsChinaShareService extends unnamed.Service2 {

    /** Registers the app with WeChat under that app key. */
    public abstract void registerApp(Context context, String appKey, boolean checkSignature);

    /** Whether WeChat can be shared to. */
    public abstract boolean canShare();

    /** Shares the text to WeChat. */
    public abstract void shareToWechat(String content);
}
