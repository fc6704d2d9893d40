/*
 * An abstract service whose subclasses answer synchronously whether a shop exists and which
 * user-centre URL to use, and implement onDestroy.
 */
package com.tuya.smart.tuyamall.api;

/** The in-app shop: whether this app has one, and the shop's user-centre page. */
public abstract class TuyaMallService extends unnamed.Service2 {
    public abstract boolean isSupportMall();

    public abstract String getMallUserCenterUrl();

    public abstract void onDestroy();
}
