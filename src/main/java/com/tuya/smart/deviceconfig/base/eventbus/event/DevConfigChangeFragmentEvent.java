/*
 * WorkWifiChooseActivity implements it, acts only on code 1004 and returns at once for every other
 * code.
 */
package com.tuya.smart.deviceconfig.base.eventbus.event;

import unnamed.CodeEvent;

/** Told (on the main thread) of the pairing pages' codes: 1004 Wi-Fi chosen, 1001 added, 1002 failed, ... */
public interface DevConfigChangeFragmentEvent {
    void onEventMainThread(CodeEvent event);
}
