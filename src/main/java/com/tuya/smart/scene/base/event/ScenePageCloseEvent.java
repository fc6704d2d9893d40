package com.tuya.smart.scene.base.event;

import unnamed.ActivityCloseEvent;
import unnamed.ConditionSelectedEvent;
import unnamed.LocationChangedEvent;
import unnamed.PlaceChosenEventModel;

public interface ScenePageCloseEvent {

    void onEvent(PlaceChosenEventModel chooseLocationEvent);

    void onEvent(LocationChangedEvent locationChangedEvent);

    void onEvent(ConditionSelectedEvent event);

    default void onEvent(final ActivityCloseEvent event) {
        
    }
}
