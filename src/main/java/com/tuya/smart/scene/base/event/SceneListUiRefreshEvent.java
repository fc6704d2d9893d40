/*
 * One empty default onEvent for SceneItemChangedEvent, left for implementers to override.
 */
package com.tuya.smart.scene.base.event;

import unnamed.SceneItemChangedEvent;

public interface SceneListUiRefreshEvent {

    default void onEvent(SceneItemChangedEvent event) {
        
    }
}
