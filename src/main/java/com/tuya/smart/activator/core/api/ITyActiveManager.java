package com.tuya.smart.activator.core.api;

import unnamed.ActivatorBuilder2;

/** Runs one pairing session: a(builder) starts the builder's mode, a() stops it. */
public interface ITyActiveManager {
    void a(ActivatorBuilder2 builder);

    void a();
}
