/*
 * A single pairing session's lifecycle, in which stopActive ends whatever startActive began.
 */
package com.tuya.smart.activator.core.api;

import unnamed.ActivatorBuilder2;

/** Runs one pairing session: startActive(builder) starts the builder's mode, stopActive() stops it. */
public interface ITyActiveManager {
    void startActive(ActivatorBuilder2 builder);

    void stopActive();
}
