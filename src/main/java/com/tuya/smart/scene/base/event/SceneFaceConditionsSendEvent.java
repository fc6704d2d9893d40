/*
 * One empty default onEvent for SceneFaceConditionsEvent, left for implementers to override.
 */
package com.tuya.smart.scene.base.event;

import unnamed.SceneFaceConditionsEvent;

public interface SceneFaceConditionsSendEvent {

    default void onEvent(SceneFaceConditionsEvent event) {
        
    }
}
