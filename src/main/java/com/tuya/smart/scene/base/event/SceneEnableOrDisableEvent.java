/*
 * One empty default handler for SceneListUpdateEvent, under the onEventMainThread name.
 */
package com.tuya.smart.scene.base.event;

import unnamed.SceneListUpdateEvent;

public interface SceneEnableOrDisableEvent {

    default void onEventMainThread(SceneListUpdateEvent event) {
        
    }

}
