/*
 * One empty default onEvent for FunctionValueChangedEvent, left for implementers to override.
 */
package com.tuya.smart.scene.base.event;

import unnamed.FunctionValueChangedEvent;

public interface SceneModifyFunctionEvent {

    default void onEvent(FunctionValueChangedEvent event) {
        
    }
}
