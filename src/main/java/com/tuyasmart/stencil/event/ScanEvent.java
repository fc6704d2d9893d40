/*
 * Callback contract: implementers handle each DpsEvent passed to onEvent.
 */
package com.tuyasmart.stencil.event;

import unnamed.DpsEvent;

public interface ScanEvent {

    void onEvent(DpsEvent event);
}
