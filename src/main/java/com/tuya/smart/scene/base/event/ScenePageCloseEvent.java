/*
 * Empty default handlers for a chosen place, a location change and an activity close, plus the
 * inherited condition-selected one. They are all overloads of onEvent, picked by argument type.
 */
package com.tuya.smart.scene.base.event;

import unnamed.ActivityCloseEvent;
import unnamed.ConditionSelectedEvent;
import unnamed.LocationChangedEvent;
import unnamed.PlaceChosenEventModel;

public interface ScenePageCloseEvent extends ConditionSelectedEventListener {

    default void onEvent(PlaceChosenEventModel chooseLocationEvent) {
    }

    default void onEvent(LocationChangedEvent locationChangedEvent) {
    }


    default void onEvent(final ActivityCloseEvent event) {
        
    }
}
