/*
 * An empty interface; a class that implements it gains no methods.
 */
package com.tuya.smart.scene.base.event;

public interface SceneTaskRefreshEvent {

}
