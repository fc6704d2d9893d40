package com.tencent.mm.sdk.openapi;

/**
 * The WeChat API as the sign-in code uses it (made by unnamed.WxApiFactory).
 */
public interface IWXAPI {

    /** True when the WeChat app is installed. */
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    /** Sends a request (an authorisation request) to the WeChat app. */
    boolean sendReq(Object req);
}
