/*
 * One empty default handler for ConditionSelectedEvent; SceneConditionRefreshEvent and
 * ScenePageCloseEvent inherit it.
 */
package com.tuya.smart.scene.base.event;

import unnamed.ConditionSelectedEvent;

/** Pages told that a condition was picked in the condition list. */
public interface ConditionSelectedEventListener {
    default void onEvent(ConditionSelectedEvent event) {
    }
}
