package com.tuya.smart.activator.core.usecase.contract;

import unnamed.ActivatorBuilder2;

/** One pairing mode: a(builder) starts it, a() stops it. */
public interface IDeviceActiveUseCase {
    void a(ActivatorBuilder2 builder);

    void a();
}
