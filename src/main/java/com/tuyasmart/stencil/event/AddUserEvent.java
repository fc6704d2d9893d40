/*
 * Callback contract: implementers handle each UserAddedEvent passed to onEvent.
 */
package com.tuyasmart.stencil.event;

import unnamed.UserAddedEvent;

public interface AddUserEvent {

    void onEvent(UserAddedEvent event);
}
