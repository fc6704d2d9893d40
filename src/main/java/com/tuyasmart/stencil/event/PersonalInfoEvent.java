/*
 * The change arrives as a PersonalInfoEventModel passed to onEvent.
 */
package com.tuyasmart.stencil.event;

import unnamed.PersonalInfoEventModel;

/**
 * Told that the user's personal info changed (delivered through the event bus).
 */
public interface PersonalInfoEvent {

    void onEvent(PersonalInfoEventModel event);
}
