/*
 * The chosen place arrives as a PlaceChosenEventModel passed to onEvent.
 */
package com.tuyasmart.stencil.event;

import unnamed.PlaceChosenEventModel;

/** Subscribers to the place picked on the place choosing page. */
public interface PlaceChooseEvent {
    void onEvent(PlaceChosenEventModel event);
}
