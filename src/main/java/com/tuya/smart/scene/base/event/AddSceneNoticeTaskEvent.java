/*
 * Gives implementers empty default handlers for task update and task delete events, to override as
 * needed.
 */
package com.tuya.smart.scene.base.event;

import unnamed.TaskDeleteEvent;
import unnamed.TaskUpdateEvent;

public interface AddSceneNoticeTaskEvent {

    default void onEvent(TaskUpdateEvent event) {
        
    }

    default void onEvent(TaskDeleteEvent event) {
        
    }
}
