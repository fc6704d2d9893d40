/*
 * One empty default onEvent for SceneTabSwitchModel, left for implementers to override.
 */
package com.tuya.smart.scene.base.event;

import unnamed.SceneTabSwitchModel;

public interface SceneTabSwitchEvent {

    default void onEvent(SceneTabSwitchModel event) {
        
    }

}
