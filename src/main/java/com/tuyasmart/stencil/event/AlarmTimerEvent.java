/*
 * Callback contract: implementers handle each AlarmRefreshEvent passed to onEvent.
 */
package com.tuyasmart.stencil.event;

import unnamed.AlarmRefreshEvent;

public interface AlarmTimerEvent {

    void onEvent(AlarmRefreshEvent event);
}
