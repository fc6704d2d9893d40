/*
 * Gathers empty default handlers for condition update, delete and refresh and
 * SmartCreateRefreshEvent, and inherits the condition-selected handler. One implementer can
 * receive every condition change and override only what it needs.
 */
package com.tuya.smart.scene.base.event;

import unnamed.ConditionDeleteEvent;
import unnamed.ConditionRefreshEvent;
import unnamed.ConditionSelectedEvent;
import unnamed.ConditionUpdateEvent;
import unnamed.SmartCreateRefreshEvent;

public interface SceneConditionRefreshEvent extends ConditionSelectedEventListener {

    default void onEvent(ConditionUpdateEvent event) {
        
    }

    default void onEvent(ConditionDeleteEvent event) {
        
    }

    default void onEventMainThread(ConditionRefreshEvent event) {
        
    }


    default void onEvent(SmartCreateRefreshEvent event) {
        
    }
}
