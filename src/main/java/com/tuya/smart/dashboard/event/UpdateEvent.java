/*
 * Implementers receive each DashBoardListEvent through onEventMainThread.
 */
package com.tuya.smart.dashboard.event;

import unnamed.DashBoardListEvent;

public interface UpdateEvent {

    void onEventMainThread(DashBoardListEvent event);
}
