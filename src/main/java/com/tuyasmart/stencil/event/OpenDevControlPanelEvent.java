/*
 * Callback contract: implementers handle each OpenDevControlPanelEventModel in onEventMainThread.
 */
package com.tuyasmart.stencil.event;

import unnamed.OpenDevControlPanelEventModel;

public interface OpenDevControlPanelEvent {

    void onEventMainThread(OpenDevControlPanelEventModel event);
}
