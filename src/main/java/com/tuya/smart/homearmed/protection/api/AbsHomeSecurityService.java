/*
 * Gives the home page its way into home security: two asynchronous checks that answer through
 * listeners, one synchronous test on a message's data map, and two calls that open its screens
 * from a Context.
 */
package com.tuya.smart.homearmed.protection.api;

import android.content.Context;

import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener;
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener;

import java.util.Map;

import unnamed.Service2;

/**
 * Home security as the home page sees it: whether a home has it, whether it is alarming, and the
 * way into its screens.
 */
public abstract class AbsHomeSecurityService extends Service2 {
    public abstract void gotoHomeSecurity(Context context);

    public abstract void gotoHomeSecuritySos(Context context);

    public abstract void checkHomeSecurityEntrance(long homeId, OnResultCallbackListener listener);

    public abstract void checkHomeSecurityAlarm(long homeId, OnAlarmStatusListener listener);

    public abstract boolean isHomeSecurityAlarmMessage(long homeId, Map<String, Object> data);
}
