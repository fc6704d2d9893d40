/*
 * Static helpers that wrap a home id, plus the new name for renames, in a HomeEvent tagged with a
 * fixed integer code (0, 1 or 2) and pass it to the inherited send.
 */
package com.tuya.sdk.home;

import com.tuya.smart.android.base.event.BaseEventSender;

import unnamed.HomeEvent;

public class HomeEventSender extends BaseEventSender {

    public static void postHomeDismissed(long homeId) {
        send(new HomeEvent(homeId,  0));
    }

    public static void postHomeNameChanged(long homeId, String name) {
        send(new HomeEvent(homeId, name, 2));
    }

    public static void postHomeCreated(long homeId) {
        send(new HomeEvent(homeId, 1));
    }

}
