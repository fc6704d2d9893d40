/*
 * Implementations start a run from the given ActivatorBuilder2, and a later stopActive call ends
 * it.
 */
package com.tuya.smart.activator.core.usecase.contract;

import unnamed.ActivatorBuilder2;

/** One pairing mode: startActive(builder) starts it, stopActive() stops it. */
public interface IDeviceActiveUseCase {
    void startActive(ActivatorBuilder2 builder);

    void stopActive();
}
