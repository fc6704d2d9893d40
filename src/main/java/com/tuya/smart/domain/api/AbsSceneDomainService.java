/*
 * Abstract service, under unnamed.Service2, that hands out a scene list use case and a scene
 * listener use case.
 */
package com.tuya.smart.domain.api;

public abstract class AbsSceneDomainService extends unnamed.Service2 {
    public abstract com.tuya.smart.domain.api.api.ISceneListUseCase a();

    public abstract com.tuya.smart.domain.api.api.ISceneListListenerUseCase b();
}
