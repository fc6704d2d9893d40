/*
 * Contract for scene-change listening: listeners are registered or unregistered as a whole, and
 * ISceneListenerCallback instances are added or removed one by one.
 */
package com.tuya.smart.domain.api.api;

public interface ISceneListListenerUseCase {
    void registerListeners();

    void addCallback(com.tuya.smart.domain.api.callback.ISceneListenerCallback p0);

    void removeCallback(com.tuya.smart.domain.api.callback.ISceneListenerCallback p0);

    void unregisterListeners();
}
