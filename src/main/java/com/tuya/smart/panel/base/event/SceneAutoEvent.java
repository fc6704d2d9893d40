/*
 * Callback for one kind of event, which arrives as a SceneAutoEventData payload.
 */
package com.tuya.smart.panel.base.event;

import unnamed.SceneAutoEventData;

public interface SceneAutoEvent {

    void onEvent(SceneAutoEventData event);
}
