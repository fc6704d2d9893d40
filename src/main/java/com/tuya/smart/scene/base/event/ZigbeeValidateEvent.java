/*
 * A single empty default onEvent that takes a SceneEvent, for implementers to override.
 */
package com.tuya.smart.scene.base.event;

import unnamed.SceneEvent;

/** Receives the scene editor's zigbee validation steps posted on the SDK bus. */
public interface ZigbeeValidateEvent {
    default void onEvent(SceneEvent event) {
    }
}
