package com.tuya.smart.scene.base.event;

import unnamed.ActivityCloseEvent;
import unnamed.ConditionSelectedEvent;
import unnamed.LocationChangedEvent;
import unnamed.PlaceChosenEventModel;

public interface ScenePageCloseEvent {

    default void onEvent(PlaceChosenEventModel chooseLocationEvent) {
    }

    default void onEvent(LocationChangedEvent locationChangedEvent) {
    }

    default void onEvent(ConditionSelectedEvent event) {
    }

    default void onEvent(final ActivityCloseEvent event) {
        
    }
}
