package com.tuya.smart.push.api;

import android.content.Intent;

import com.tuya.smart.api.bean.PushBean;

import unnamed.Service2;

/**
 * Reads a OPPO push message out of a launch intent and handles it; asked for through the service
 * registry.
 */
public abstract class OppoParsePushService extends Service2 {
    /**
     * The push message the intent carries, or null.
     */
    public abstract PushBean parsePushBean(Intent intent);

    /**
     * Opens what the push message points at.
     */
    public abstract void handlePush(PushBean bean);
}
