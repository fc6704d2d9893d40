/*
 * One empty default onEvent for EffectivePeriodEvent, left for implementers to override.
 */
package com.tuya.smart.scene.base.event;

import unnamed.EffectivePeriodEvent;

public interface UpdateEffectivePeriodEvent {

    default void onEvent(EffectivePeriodEvent event) {
        
    }
}
