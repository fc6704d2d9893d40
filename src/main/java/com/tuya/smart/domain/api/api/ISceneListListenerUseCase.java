package com.tuya.smart.domain.api.api;

public interface ISceneListListenerUseCase {
    void a();

    void a(com.tuya.smart.domain.api.callback.ISceneListenerCallback p0);

    void b(com.tuya.smart.domain.api.callback.ISceneListenerCallback p0);

    void b();
}
